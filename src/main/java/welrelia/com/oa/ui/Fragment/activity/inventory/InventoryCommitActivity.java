/*
 * Collects one field-inspection record and sends it to the server: the driver's identity, an
 * optional vehicle, extra people, a level, a result type, participants, a remark and up to three
 * photos. On start it loads the company's result types and sets up the OCR SDK. ID-card scans come
 * back through onActivityResult and fill either the driver fields or an entry of the shared
 * added-person list. On commit, CheckSubmit checks the inputs in order and fills mPersonInfo,
 * mInventoryReport and mParticipants. It then compresses the photos, and uploadMedia sends them;
 * only its reply triggers postAddInventory. Picked participants, added people, selected photos and
 * the default result live in static MyApplication collections, which this screen clears on
 * creation and reads back from other screens.
 */
package welrelia.com.oa.ui.Fragment.activity.inventory;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.RetrofitService;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.CompanyBean;
import welrelia.com.oa.bean.Participant;
import welrelia.com.oa.bean.ResponseBean;
import welrelia.com.oa.bean.inventory.InventoryBean;
import welrelia.com.oa.bean.inventory.InventoryResultBean;
import welrelia.com.oa.bean.inventory.ResultBean;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeActivity;
import welrelia.com.oa.ui.Fragment.activity.pictures.SwipeActivity;
import welrelia.com.oa.ui.Fragment.adapter.inventory.InventoryAdapter;
import welrelia.com.oa.ui.Fragment.adapter.inventory.UserListAdapter;
import welrelia.com.oa.utils.CompressionPhotoUtils;
import welrelia.com.oa.utils.DateWeekUtil;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PoppupUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.utils.ToastUtils;
import welrelia.com.oa.view.NoScrollListView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InventoryCommitActivity extends AppCompatActivity {
    /**
     * Log tag taken from the simple class name, used by the error and info logs below.
     */
    private static String TAG = InventoryCommitActivity.class.getSimpleName();

    /**
     * Request code for the participant picker; onActivityResult acts on it only when the result
     * code is OrganizeActivity.RESULT_SELECTED.
     */
    private static int REQUEST_PARTNER = 10; //请求参与人反馈
    /**
     * Request code passed when opening the result picker; onActivityResult recognises that reply
     * by the result code InventoryResultActivity.RESULT_INVENTORYRESULT rather than by this value.
     */
    private static int REQUEST_INVENTORYRESULT = 4;//盘查结果
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rv_probar)
    RelativeLayout rvProbar;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_on_site)
    RecyclerView rvOnSite;
    @BindView(R.id.iv_on_site)
    ImageView ivOnSite;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.et_driver_name)
    EditText etDriverName;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.et_driver_id_card)
    EditText etDriverIdCard;
    @BindView(R.id.tv_driver_id_card)
    TextView tvDriverIdCard;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.et_driver_address)
    EditText etDriverAddress;
    @BindView(R.id.tv_driver_address)
    TextView tvDriverAddress;
    @BindView(R.id.ll_user_message)
    LinearLayout llUserMessage;
    @BindView(R.id.tv_the_driver)
    TextView tvTheDriver;
    @BindView(R.id.et_car_models)
    EditText etCarModels;
    @BindView(R.id.tv_car_models)
    TextView tvCarModels;
    @BindView(R.id.textView59)
    TextView textView59;
    @BindView(R.id.et_car_frame)
    EditText etCarFrame;
    @BindView(R.id.tv_car_frame)
    TextView tvCarFrame;
    @BindView(R.id.textView60)
    TextView textView60;
    @BindView(R.id.et_car_number)
    EditText etCarNumber;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.iv_add_car)
    ImageView ivAddCar;
    @BindView(R.id.iv_del_cal)
    ImageView ivDelCal;
    @BindView(R.id.ll_car_message)
    LinearLayout llCarMessage;
    @BindView(R.id.TextView70)
    TextView TextView70;
    @BindView(R.id.add_leave_photo_sum)
    TextView addLeavePhotoSum;
    @BindView(R.id.no_scroll_list_view)
    public NoScrollListView noScrollListView;
    @BindView(R.id.iv_add_user)
    public ImageView ivAddUser;
    @BindView(R.id.ll_inventory_level)
    LinearLayout llInventoryLevel;
    @BindView(R.id.tv_lever)
    TextView tvLever;
    @BindView(R.id.iv_inventory_refresh)
    ImageView ivInventoryRefresh;
    @BindView(R.id.tv_inventory_address)
    TextView tvInventoryAddress;
    @BindView(R.id.ll_inventory_result)
    LinearLayout llInventoryResult;
    @BindView(R.id.tv_inventory_result)
    TextView tvInventoryResult;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    @BindView(R.id.rl_pedestrians)
    RelativeLayout rlPedestrians;
    @BindView(R.id.et_driver_born_time)
    TextView etDriverBornTime;
    @BindView(R.id.tv_driver_born_time)
    TextView tvDriverBornTime;
    @BindView(R.id.tv_driver_sex)
    TextView tvDriverSex;
    @BindView(R.id.ll_inventory_participate)
    LinearLayout llInventoryParticipate;
    @BindView(R.id.tv_inventory_participate_user)
    TextView tvInventoryParticipateUser;
    @BindView(R.id.tv_inventory_participate_user_name)
    TextView tvInventoryParticipateUserName;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.tv_car_color)
    TextView tvCarColor;
    @BindView(R.id.tv_addattend_btn)
    TextView tvAddattendBtn;
    @BindView(R.id.tv_details_btn)
    TextView tvDetailsBtn;
    @BindView(R.id.tv_wangcheng_btn)
    TextView tvWangchengBtn;
    @BindView(R.id.tv_baocun)
    TextView tvBaocun;
    @BindView(R.id.tv_edit_btn)
    TextView tvEditBtn;
    @BindView(R.id.tv_my_shifts)
    TextView tvMyShifts;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;

    private Application application;
    /**
     * Request code for the driver's ID scan; onActivityResult handles code 103 separately, as a
     * scan for an added person at MyApplication.position.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private InventoryAdapter adapter;
    /**
     * Paths of the chosen photos in display order, rebuilt from the key set of the returned map;
     * InventoryAdapter shows them and getupPhoto compresses exactly these for upload.
     */
    private List<String> photolist = new ArrayList<>();
    private List<View> userDataView = new ArrayList<>();
    private UserListAdapter userListAdapter;
    /**
     * Only checked for emptiness in initData to decide whether the add-person icon or the list
     * shows; added people are actually held in MyApplication.addUserList.
     */
    private List<InventoryBean> userList = new ArrayList<>();
    /**
     * Level code sent as the event state: "1" for the ordinary level (set in initData) and "2" for
     * the important one (set in popEvent); CheckSubmit parses it with Integer.parseInt.
     */
    private String gradleInt;
    /**
     * Photos sent to and received from SelectorInventoryPhotoActivity; selectDelPgoto stores each
     * path as both key and value.
     */
    private Map<String, String> selectfilesMap = new HashMap<>();
    private int position;
    private View popupWindowView;
    /**
     * True once the important level has been chosen; popEvent reads it to decide which of the two
     * options is drawn dark and which grey.
     */
    private boolean gradState = false;
    private RetrofitService restService;
    /**
     * Id of the chosen result type, kept as a string. It is set to the first type when the list
     * loads and is parsed to an int in CheckSubmit, so it must hold digits by then.
     */
    private String relustdataBeanId;
    private String relustdataBeanName;
    /**
     * Sex code of the driver: "1" for male and "2" for female; the radio listener and the ID scan
     * both write it, and CheckSubmit parses it into PersonInfo.
     */
    private String driverSex="1";
    /**
     * Colour sent with the vehicle; it starts as the white label and is replaced by the text of
     * whichever popup option is tapped.
     */
    private String carColor="白色";
    /**
     * "1" while the vehicle section is open and "2" when it is hidden; only "1" makes CheckSubmit
     * check and send the vehicle fields.
     */
    private String HaveCar="2";
    /**
     * Progress dialog opened just before the upload; the upload and submit callbacks dismiss it.
     */
    private AlertDialog senddialog;
    private View mSelectCarColorWin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before anything that touches views, because the async result request
        // and initData both write to bound fields. rbMan is checked inside initData before
        // selectGender registers the radio listener, so that first check does not go through the
        // listener and driverSex keeps its default "1". The static selections are cleared so picks
        // from an earlier visit do not carry into this form.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_commit);
        ButterKnife.bind(this);
        application = getApplication();
        requestInventoryResult();
        initData();
        initAccessTokenWithAkSk();
        setTouchListener(llAll); //隐藏键盘
        MyApplication.mSelectedOrgUserList.clear();
        MyApplication.selected.clear();
        selectGender();
        MyApplication.addUserList.clear();//清空上一次选择的人
    }
    /**
     * Fetches the result types for the current company. Each item becomes a ResultBean.DataBean
     * whose id is the number turned into text (7 becomes "7"). Items are appended to
     * resultBeenList, the first becomes the shown default, and that default is also stored under
     * "typeID" in MyApplication.resultDataMap for the fallback in onActivityResult.
     */
    private void requestInventoryResult() {
        // The service is created lazily here; postAddInventory and uploadMedia later replace it
        // with a new instance.
        if (restService == null) {
            restService = new RetrofitService(Constant.getServerUrl());
        }
        // The request runs on an IO thread and its callbacks on the main thread, which is what
        // lets onNext write to tvInventoryResult.
        restService.getService().getInventoryType(MyApplication.getCompanyId()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable error) {
                // On a network failure only a toast appears, so resultBeenList stays empty and
                // relustdataBeanId stays null until something sets them.
                ShowToast.show(InventoryCommitActivity.this, "网络连接错误!请检查网络");
            }
            @Override
            public void onNext(String response) {
                LogUtils.d("盘查结果：" + response);
                InventoryResultBean bean;
                try {
                    bean = MyApplication.getGson().fromJson(response, InventoryResultBean.class);
                } catch (Exception ex) {
                    ShowToast.show(InventoryCommitActivity.this, "取盘查结果错误");
                    LogUtils.e(TAG, ex.getMessage());
                    return;
                }
                // A reported count of zero stops here, before the list is indexed with get(0)
                // below.
                if (bean.getCount() == 0) {
                    ShowToast.show(InventoryCommitActivity.this, "没有配置盘查结果");
                    return;
                }
                for (InventoryResultBean.DataBean item : bean.getData()) {
                    ResultBean.DataBean data = new ResultBean.DataBean();
                    data.setId(item.getId() +"");
                    data.setName(item.getName());
                    // Entries are appended, not replaced, so each reply adds to whatever the list
                    // already holds.
                    resultBeenList.add(data);
                }
                // The first entry becomes the default result, so the form has a value even if the
                // picker is never opened.
                ResultBean.DataBean data = resultBeenList.get(0);
                relustdataBeanId = data.getId();
                tvInventoryResult.setText(data.getName());
                MyApplication.resultDataMap.put("typeID",  data);
            }
        });
    }
    private void selectGender() {
        // Maps the checked radio button to the sex code; ids other than the two buttons leave
        // driverSex unchanged.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.rb_man:
                        driverSex = "1";
                        break;
                    case R.id.rb_woman:
                        driverSex = "2";
                        break;
                }
            }
        });
    }
    List<InventoryBean> mAddUserList = new ArrayList<>();              //添加人员的保存
    /**
     * Result types shown by InventoryResultActivity; the list is passed as a Serializable extra,
     * which works because it is an ArrayList.
     */
    List<ResultBean.DataBean> resultBeenList = new ArrayList<>();
    List<Map<String, String>> mData = new ArrayList<Map<String,String>>();
    /**
     * Report body: CheckSubmit fills it, uploadMedia adds the event images from the upload reply,
     * and postAddInventory turns it into JSON.
     */
    InventoryReport mInventoryReport =new InventoryReport();
    /**
     * Driver details collected by CheckSubmit and sent as the second JSON argument of
     * postAddInventory.
     */
    PersonInfo mPersonInfo=new PersonInfo();
    /**
     * Cleared and rebuilt on every submit from MyApplication.mSelectedOrgUserList, with the
     * current user added if missing.
     */
    List<Participant> mParticipants = new ArrayList<Participant>();
    private void initCarColor() {
        // Opens the colour list as a dropdown anchored under tvCarColor; all nine options get
        // their own MyListener, which takes the colour from the tapped label.
        View view = PoppupUtils.showPopupWindowAsDropDown(this,
                R.layout.popupwindow_carcolor, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true, getWindowManager(), getWindow(),tvCarColor);
        mSelectCarColorWin = view;
        TextView tvColorWhite = (TextView) view.findViewById(R.id.tv_CarColor_White);
        TextView tvColorBlack = (TextView) view.findViewById(R.id.tv_CarColor_Black);
        TextView tvColorBlue = (TextView) view.findViewById(R.id.tv_CarColor_Blue);
        TextView tvColorGold = (TextView) view.findViewById(R.id.tv_CarColor_Gold);
        TextView tvColorOrange = (TextView) view.findViewById(R.id.tv_CarColor_Orange);
        TextView tvColorSilver = (TextView) view.findViewById(R.id.tv_CarColor_Silver);
        TextView tvColorGreen = (TextView) view.findViewById(R.id.tv_CarColor_Green);
        TextView tvColorOther= (TextView) view.findViewById(R.id.tv_CarColor_Other);
        TextView tvColorRed= (TextView) view.findViewById(R.id.tv_CarColor_Red);

        tvColorWhite.setOnClickListener(new MyListener());
        tvColorBlack.setOnClickListener(new MyListener());
        tvColorBlue.setOnClickListener(new MyListener());
        tvColorGold.setOnClickListener(new MyListener());
        tvColorOrange.setOnClickListener(new MyListener());
        tvColorSilver.setOnClickListener(new MyListener());
        tvColorGreen.setOnClickListener(new MyListener());
        tvColorOther.setOnClickListener(new MyListener());
        tvColorRed.setOnClickListener(new MyListener());
    }
    /**
     * Uses the visible text of the tapped option as the colour value, so the submitted colour is
     * exactly the label's text.
     */
    class MyListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            carColor = ((TextView) v).getText().toString();
            tvCarColor.setText(carColor);
            // Closes the colour popup once a colour is taken.
            PoppupUtils.popDismiss();
        }
    }
    private void initData() {
        // Resets the form to its defaults: clickable selector, visible commit and back buttons,
        // title, male checked, ordinary level and the current city.
        rlSelect.setClickable(true);
        tvCommit.setVisibility(View.VISIBLE);
        tvTitle.setText("盘查");
        rbMan.setChecked(true);
        ivBack.setVisibility(View.VISIBLE);
        // The photo map is empty when the screen is created, so the camera icon shows and the
        // photo grid is hidden.
        if (selectfilesMap.size()==0){
            ivOnSite.setVisibility(View.VISIBLE);
            rvOnSite.setVisibility(View.GONE);
        }
        // The location comes from the app-wide city value; the refresh button reads the same value
        // again.
        tvInventoryAddress.setText(MyApplication.city);
        gradleInt="1";
        tvLever.setText("普通");
        if (userList.size()==0){
            ivAddUser.setVisibility(View.VISIBLE);
            noScrollListView.setVisibility(View.GONE);
        }
        // The participant label starts with the current user's name, which matches CheckSubmit
        // always adding the current user to the participants.
        tvInventoryParticipateUserName.setText(MyApplication.getUserName());
    }

    @OnClick({R.id.ll_inventory_result,
            R.id.ll_inventory_level,
            R.id.iv_inventory_refresh,
            R.id.iv_scan,
            R.id.rl_let_back,
            R.id.tv_commit,
            R.id.iv_on_site,
            R.id.rl_back,
            R.id.iv_add_car,
            R.id.iv_del_cal,
            R.id.iv_add_user,
            R.id.ll_inventory_participate,
            R.id.et_driver_born_time,
            R.id.tv_car_color
    })
    public void onViewClicked(View view) {
        // Routes every bound click by view id; ids with no case here do nothing.
        switch (view.getId()) {
            case R.id.tv_car_color://颜色
                initCarColor();
                break;
            case R.id.ll_inventory_participate: //参与人
                // Opens the organisation picker with selection and check boxes shown and
                // sub-companies hidden.
                Intent intentpart = new Intent(this, OrganizeActivity.class);
                intentpart.putExtra(TransfParams.SHOWSELECT, true);
                intentpart.putExtra(TransfParams.SHOWCHECKBOX, true);
                // When no one is selected yet, the current user is added as selected so the picker
                // opens with that user ticked. The id is "U" plus the user id and the parent is
                // "D" plus the department id; CheckSubmit strips the "D" to recover the
                // department, e.g. "D12" gives 12.
                if (MyApplication.mSelectedOrgUserList.size() == 0) {
                    CompanyBean.DataBean myself = new CompanyBean.DataBean();
                    myself.setBasicData(Integer.parseInt(MyApplication.getUserIdString()));
                    myself.setTitle(MyApplication.getUserName());
                    myself.setSelected(true);
                    myself.setUserLogo(MyApplication.getHeaderUrl());
                    myself.setId("U" + MyApplication.getUserIdString());
                    myself.setParentId("D" + MyApplication.getDeptId());
                    // Gender is 1 when the stored sex is "男" and 0 for anything else.
                    myself.setGender(MyApplication.getSex().equals("男") ? 1 : 0);
                    MyApplication.mSelectedOrgUserList.add(myself);
                }
                intentpart.putExtra(TransfParams.SHOWSUBCOMPANY, false);
                startActivityForResult(intentpart, REQUEST_PARTNER);
                break;
            case R.id.ll_inventory_result: //盘查结果
                Intent intentResult = new Intent();
                intentResult.setClass(this, InventoryResultActivity.class);
                intentResult.putExtra("result", (Serializable) resultBeenList);
                startActivityForResult(intentResult, REQUEST_INVENTORYRESULT);
                break;
            case R.id.et_driver_born_time:
                showdioalg(etDriverBornTime);
                break;
            case R.id.tv_commit:
                // Clears the photo map and the shared selection before checking; photolist is
                // kept, and that list is what getupPhoto uploads.
                selectfilesMap.clear();
                MyApplication.selected.clear();
                CheckSubmit();
                break;
            case R.id.iv_on_site:
                // Opens the photo selector with the current map and request code 2; the reply is
                // recognised by the result code RESULT_TAKED.
                Intent intent1 = new Intent(this, SelectorInventoryPhotoActivity.class);
                intent1.putExtra("filesMap", (Serializable) selectfilesMap);
                startActivityForResult(intent1, 2);
                break;
            case R.id.iv_scan: //身份扫描
                // Starts the camera for the front of an ID card; the picture is written to the
                // FileUtil save file, and onActivityResult reads that same path back for
                // recognition.
                Intent intent = new Intent(InventoryCommitActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("nativeToken", OCR.getInstance().getLicense());
                intent.putExtra("nativeEnable", true);
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.iv_inventory_refresh: //刷新
                tvInventoryAddress.setText(MyApplication.city);
                break;
            case R.id.ll_inventory_level: //等级
                // popEvent must run after this assignment because it looks up the option views
                // inside popupWindowView.
                popupWindowView =PoppupUtils.showPopupWindow(this, R.layout.gradle_pop,
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true,
                        getWindowManager(), getWindow(), llInventoryLevel);
                popEvent();
                break;
            case R.id.iv_add_car:  //显示车辆信息
                // Shows the vehicle fields and marks a vehicle as present so CheckSubmit checks
                // them.
                ivAddCar.setVisibility(View.GONE);
                llCarMessage.setVisibility(View.VISIBLE);
                HaveCar="1";
                break;
            case R.id.iv_del_cal:  //删除车辆信息
                // Hides and clears the vehicle text fields and marks no vehicle; the chosen colour
                // is left as it was.
                ivAddCar.setVisibility(View.VISIBLE);
                llCarMessage.setVisibility(View.GONE);
                etCarModels.setText("");
                etCarFrame.setText("");
                etCarNumber.setText("");
                HaveCar="2";
                break;
            case R.id.iv_add_user: //添加盘查人员
                // Each tap appends one empty person with sex "1" to the shared
                // MyApplication.addUserList. A new adapter is then built over that list, so the
                // rows show every person added so far.
                ivAddUser.setVisibility(View.GONE);
                noScrollListView.setVisibility(View.VISIBLE);

                noScrollListView.setVisibility(View.VISIBLE);
                InventoryBean inventoryBean = new InventoryBean();
                inventoryBean.setSex("1");
                MyApplication.addUserList.add(inventoryBean);
                userListAdapter = new UserListAdapter(this, MyApplication.addUserList, getApplication(), ivAddUser,noScrollListView);
                noScrollListView.setAdapter(userListAdapter);
                userListAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_back:
                // The keyboard is hidden first so it does not stay over the exit dialog.
                putAwayKetBord();
                showCustomizeDialog();
                break;
        }
    }
    private void initAccessTokenWithAkSk() {

        String ak="YOUR_OCR_API_KEY";
        String sk="YOUR_OCR_SECRET_KEY";

        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {

            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
                LogUtils.i(TAG,"初始化百度OCR "+result.toString());
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                LogUtils.i(TAG,"初始化百度OCR失败 : " + error.toString());
            }
        }, getApplicationContext(),  ak, sk);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // When the first requested permission is granted, the OCR is set up with initAccessToken;
        // otherwise a long toast names the phone-state permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initAccessToken();
        } else {
            Toast.makeText(getApplicationContext(), "需要android.permission.READ_PHONE_STATE", Toast.LENGTH_LONG).show();
        }
    }

    private void initAccessToken() {
        // Sets up the OCR token using only the application context; the returned token is read
        // into a local and then dropped.
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext());
    }

    private void recIDCard(String idCardSide, String filePath) {
        // Recognises one side of an ID card from the file with direction detection at quality 20,
        // then fills the driver fields on the main form. Any exception in the callback, such as a
        // field the SDK did not return, is caught quietly, and the fields after the failing one
        // are not filled.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    try {
                        LogUtils.i("扫描身份---", result.toString());
                        String name = result.getName().toString();
                        String address = result.getAddress().toString();
                        String brithday = result.getBirthday().toString();
                        String idCard = result.getIdNumber().toString();
                        String gender = result.getGender().toString();
                        if (!TextUtils.isEmpty(name)) {
                            etDriverName.setText(name);
                        }
                        if (!TextUtils.isEmpty(address)) {
                            etDriverAddress.setText(address);
                        }
                        if (!TextUtils.isEmpty(brithday)) {
                            // Reads the birthday as four year digits, two month digits and the
                            // rest as the day, then rebuilds it in the 年/月/日 form that the date
                            // picker writes and CheckSubmit compares. A string shorter than six
                            // characters throws here and ends in the catch.
                            String year = brithday.substring(0, 4);
                            String mouth = brithday.substring(4, 6);
                            String day = brithday.substring(6, brithday.length());
                            etDriverBornTime.setText(year + "年" + mouth + "月" + day + "日");

                        }

                        if (!TextUtils.isEmpty(idCard)) {
                            etDriverIdCard.setText(idCard);
                        }
                        // Only "男" or "女" change the radios; any other gender text leaves the
                        // current choice and driverSex unchanged.
                        if (gender.equals("男")) {
                            rbWoman.setChecked(false);
                            rbMan.setChecked(true);
                            driverSex = "1";
                        } else if (gender.equals("女")) {
                            rbWoman.setChecked(true);
                            rbMan.setChecked(false);
                            driverSex = "2";
                        }
                    } catch (Exception e) {
                    }
                }
            }
            @Override
            public void onError(OCRError error) {
                ShowToast.show(InventoryCommitActivity.this, "扫描失败,请重新扫描");
                LogUtils.i("扫描身份---", error.toString());
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //身份证扫描结果回调
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String contentType = data.getStringExtra("contentType");
                // The path is worked out again from FileUtil, so it points at the file the camera
                // activity was told to write.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard("back", filePath);
                    }
                }
            }
        }
        //新增人--身份证扫描回调
        if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String contentType = data.getStringExtra("contentType");
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        getShowIdCard("front", filePath, MyApplication.position);
                    } else if ("IDCardBack".equals(contentType)) {
                        getShowIdCard("back", filePath, MyApplication.position);
                    }
                }
            }
        }

        // The participant label becomes the selected titles joined by commas, e.g. two users
        // titled A and B give "A,B", or "请选择" when nothing is left. The early return keeps the
        // result-code checks below from running for this reply.
        if ((requestCode == REQUEST_PARTNER) && (resultCode == OrganizeActivity.RESULT_SELECTED)) {
            if (MyApplication.mSelectedOrgUserList.size() == 0) {
                tvInventoryParticipateUserName.setText("请选择");
            } else {
                String names = "";
                for (CompanyBean.DataBean item : MyApplication.mSelectedOrgUserList) {
                    if (TextUtils.isEmpty(names)) {
                        names += item.getTitle();
                    } else {
                        names += "," + item.getTitle();
                    }
                }
                tvInventoryParticipateUserName.setText(names);
            }
            return;
        }

        // The photo reply is recognised by its result code whatever the request code was, and the
        // extras are read from data without a null check.
        if (resultCode == SelectorInventoryPhotoActivity.RESULT_TAKED) {
            //接收返回的照片数据
            Map<String, String> filesMap = (Map<String, String>) data.getSerializableExtra("filesMap");
            showSelectPhoto(filesMap);
        }else if (resultCode == InventoryResultActivity.RESULT_INVENTORYRESULT) {
            // With no id yet, the default stored under "typeID" by requestInventoryResult is
            // restored, provided MyApplication.LeaveTypeMap is not null. With an id already set,
            // the id and name come from the "resultId" and "resultName" extras.
            if (TextUtils.isEmpty(relustdataBeanId)) { //没有选中的，默认取第一个
                if (MyApplication.LeaveTypeMap != null) {
                    ResultBean.DataBean relustdataBean = MyApplication.resultDataMap.get("typeID");
                    if (relustdataBean != null) {
                        relustdataBeanId = relustdataBean.getId();
                        relustdataBeanName = relustdataBean.getName();
                        tvInventoryResult.setText(relustdataBeanName);
                    }
                }
            } else {
                relustdataBeanId = data.getStringExtra("resultId");
                relustdataBeanName = data.getStringExtra("resultName");
                tvInventoryResult.setText(relustdataBeanName);
            }
        }
    }

    /**
     * 盘查添加的人员信息自动扫描
     */
    private void getShowIdCard(String idCardSide, String filePath, final int poi) {

        // Same recognition as recIDCard, but the values go into the added person at index poi in
        // MyApplication.addUserList. An index outside the list throws inside the callback.
        // Afterwards a new adapter is built over the shared list so the row shows the scanned
        // values.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
                    @Override
                    public void onResult(IDCardResult result) {
                        if (result != null) {
                            LogUtils.i("扫描的第几个", poi);

                            //返回当前的Bean
                            InventoryBean inventoryBean = MyApplication.addUserList.get(poi);
                            // Missing fields become "", which the isEmpty checks below skip, so a
                            // partial scan keeps the values the person already had.
                            String name = result.getName() != null ? result.getName().toString() : "";
                            String address = result.getAddress() != null ? result.getAddress().toString() : "";
                            String brithday = result.getBirthday() != null ? result.getBirthday().toString() : "";
                            String idCard = result.getIdNumber() != null ? result.getIdNumber().toString() : "";
                            String gender = result.getGender() != null ? result.getGender().toString() : "";

                            if (!TextUtils.isEmpty(name)) {
                                inventoryBean.setName(name);
                            }
                            if (!TextUtils.isEmpty(address)) {
                                inventoryBean.setLive_address(address);
                            }
                            // Same split as for the driver: four year digits, two month digits,
                            // then the day, joined with 年/月/日.
                            if (!TextUtils.isEmpty(brithday)) {
                                String year = brithday.substring(0, 4);
                                String mouth = brithday.substring(4, 6);
                                String day = brithday.substring(6, brithday.length());
                                inventoryBean.setBirthday(year + "年" + mouth + "月" + day + "日");

                            }
                            if (!TextUtils.isEmpty(idCard)) {
                                inventoryBean.setCard_id(idCard);
                            }
                            // A gender other than "男" or "女" leaves the person's existing sex,
                            // which is "1" for a newly added row.
                            if (!TextUtils.isEmpty(gender)) {

                                if (gender.equals("男")) {
                                    inventoryBean.setSex("1");
                                } else if (gender.equals("女")) {
                                    inventoryBean.setSex("2");
                                }
                            }
                            //通过静态数据更新数据源
                            UserListAdapter userListAdapter = new UserListAdapter(InventoryCommitActivity.this, MyApplication.addUserList, getApplication(), ivAddUser, noScrollListView);
                            noScrollListView.setAdapter(userListAdapter);
                            userListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(OCRError error) {
                        ShowToast.show(InventoryCommitActivity.this, "扫描失败,请重新扫描");
                        LogUtils.i("扫描身份---", error.toString());
                    }
                }
        );


    }

    /**
     * 展示选中的照片
     * @param filesMap
     */
    private void showSelectPhoto(final Map<String, String> filesMap) {
        // A null map is ignored. Otherwise the map is copied into selectfilesMap and photolist is
        // rebuilt from its keys. The grid gets one column per photo, so all photos sit in one row,
        // and the add icon is hidden once there are three.
        if (filesMap != null) {
            selectfilesMap.clear();
            MyApplication.selected.clear();
            selectfilesMap.putAll(filesMap);

            if (filesMap.size() != 0) {
                // Span equals the photo count, e.g. two photos give a two-column grid on a single
                // row.
                rvOnSite.setLayoutManager(new GridLayoutManager(this, selectfilesMap.size()));
            } else {
                ivOnSite.setVisibility(View.VISIBLE);
                rvOnSite.setVisibility(View.GONE);
            }
            LogUtils.i("选择的照片", filesMap.size());
            photolist.clear();
            for (String next : filesMap.keySet()) {
                photolist.add(next);
            }
            // Exactly three photos hide the add icon; with one or two, both the icon and the grid
            // show.
            if (photolist.size() == 3) {
                ivOnSite.setVisibility(View.GONE);
                rvOnSite.setVisibility(View.VISIBLE);
            } else {
                ivOnSite.setVisibility(View.VISIBLE);
                rvOnSite.setVisibility(View.VISIBLE);
            }
            //图片展示
            adapter = new InventoryAdapter(photolist, this);
            rvOnSite.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            //删除照片
            adapter.setOnDelImgListener(new InventoryAdapter.OnDelImgListener() {
                @Override
                public void onDelImg(String url, int poi) {
                    selectDelPgoto(url, poi, filesMap);
                }
            });
            //查看大图
            adapter.setOnShowBigListener(new InventoryAdapter.OnShowBigListener() {
                @Override
                public void onShowBig(String url, int poi) {
                    // The preview gets the whole map plus the tapped index as text, under both
                    // "position" and "select".
                    Intent intent = new Intent(InventoryCommitActivity.this, SwipeActivity.class);
                    intent.putExtra("filesMap", (Serializable) filesMap);
                    intent.putExtra("position", poi + "");
                    intent.putExtra("select", poi + "");
                    startActivity(intent);
                }
            });
        }
    }

    private void selectDelPgoto(String url, int poi, Map<String, String> filesMap) {

        //得到sd卡中照片的所有集合
        List<String> pictures = getPictures(Constant.LOCAL_PHOTO_URL);

        if (pictures != null && pictures.size() != 0) {
            for (String photourl : pictures) {
                MyApplication.selecPhototMap.put(photourl, false);
            }
        }

        // Putting and then removing each path leaves none of the current photos in filesMap, so
        // the loop below refills it only with the photos that remain.
        if (photolist.size() != 0) {
            for (String phot : photolist) {
                filesMap.put(phot, phot);
                MyApplication.selected.remove(phot);
                filesMap.remove(phot);
            }
        }
        // poi is an int, so this removes by index; the next line removes the same photo from the
        // map by its path.
        photolist.remove(poi);
        filesMap.remove(url);
        MyApplication.selected.clear();
        for (String selectedUir : photolist) {
            MyApplication.selecPhototMap.put(selectedUir, true);
            MyApplication.selected.add(selectedUir);
            filesMap.put(selectedUir, selectedUir);
        }
        //清空以前的map再装进去
        selectfilesMap.clear();
        selectfilesMap.putAll(filesMap);

        // The grid is laid out again with one column per remaining photo; with none left, the grid
        // is hidden and only the camera icon shows.
        if (photolist.size() != 0) {
            //更新刷新数据源
            rvOnSite.setLayoutManager(new GridLayoutManager(this, photolist.size()));
            adapter.notifyDataSetChanged();

            if (photolist.size() == 3) {
                ivOnSite.setVisibility(View.GONE);
                rvOnSite.setVisibility(View.VISIBLE);
            } else {
                ivOnSite.setVisibility(View.VISIBLE);
                rvOnSite.setVisibility(View.VISIBLE);
            }
        } else {
            ivOnSite.setVisibility(View.VISIBLE);
            rvOnSite.setVisibility(View.GONE);
        }
    }

    public List<String> getPictures(String path) {
        // Returns the paths of the regular files directly inside the folder, in reverse of the
        // listFiles order. It returns null when the folder cannot be listed (missing or not a
        // directory) and an empty list when it holds no files.
        List<String> list = new ArrayList<>();
        File file = new File(path);
        File[] allfiles = file.listFiles();
        if (allfiles == null) {
            return null;
        }
        for (int k = allfiles.length - 1; k >= 0; k--) {
            File fi = allfiles[k];
            if (fi.isFile()) {
                list.add(fi.getPath());
            }
        }
        return list;
    }

    private String getSDPath() {
        // When external storage is mounted the folder is "uphrst" under its root; otherwise the
        // bare path "/uphrst" is used.
        boolean hasSDCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (hasSDCard) {
            String str = Environment.getExternalStorageDirectory().toString() + "/uphrst";
            return str;
        }
        return "/uphrst";
    }

    private void createDirFile() {
        //创建路径
        String strPath = getSDPath();
        File destDir = new File(strPath);

        if (!destDir.exists() && !destDir.isDirectory()) {
            destDir.mkdirs();
            Log.i("wllpath", "saveImages: 创建了");
        } else {
            Log.i("wllpath", "saveImages: 已经存在了");
        }
    }

    /**
     * 上传取图片
     *
     * @return
     */
    private List<String> getupPhoto() {
        // Compresses every photo in photolist into the upload folder and returns the new paths in
        // the same order. The name is the folder path followed by the last 24 characters of the
        // source path; e.g. a 60-character path uses characters 36 to 59, and a path shorter than
        // 24 characters throws. An empty photolist gives an empty list, which CheckSubmit rejects.
        createDirFile();
        List<String> upPhotoList = new ArrayList<>();
        for (String url : photolist) {
            LogUtils.i("tupian", url);
            String substring = url.substring(url.length() - 24, url.length());
            LogUtils.i("tupian----", substring);
            String strPath = getSDPath();
            strPath = strPath + substring;
            LogUtils.i("tupian----", strPath);
            String compressImage = CompressionPhotoUtils.compressImage(url, strPath, Constant.CompressPercent);
            LogUtils.i("tupian----", compressImage);
            upPhotoList.add(compressImage);
        }
        return upPhotoList;
    }

    /**
     * 把压缩后的照片加入表单
     *
     * @param post
     */
    private void upPhotoNet(PostFormBuilder post) {
        // Adds the compressed photos as fields image0, image1 and image2 by count; a count outside
        // 1 to 3 adds nothing. getupPhoto runs again for every access here, so the photos are
        // compressed once per call.
        switch (getupPhoto().size()) {
            case 1:
                post.addFile("image0", "image0.png", new File(getupPhoto().get(0)));
                break;
            case 2:
                post.addFile("image0", "image0.png", new File(getupPhoto().get(0)));
                post.addFile("image1", "image1.png", new File(getupPhoto().get(1)));
                break;
            case 3:
                post.addFile("image0", "image0.png", new File(getupPhoto().get(0)));
                post.addFile("image1", "image1.png", new File(getupPhoto().get(1)));
                post.addFile("image2", "image2.png", new File(getupPhoto().get(2)));
                break;
        }
    }

    /**
     * 删除目录下的所有文件
     */
    private void delPicture(String src) {
        // Deletes only the regular files directly in the folder; subfolders and their contents
        // stay. A null or empty path does nothing.
        if (!TextUtils.isEmpty(src)) {
            File file = new File(src);
            File[] allfiles = file.listFiles();

            if (allfiles != null) {
                for (int i = 0; i < allfiles.length; i++) {
                    File allfile = allfiles[i];
                    if (allfile.exists() && allfile.isFile()) {
                        allfile.delete();
                    }
                }
            }
        }
    }

    private void popEvent() {
        // popupWindowView must already hold the level popup. The option colours start from
        // gradState. Each option then sets the state, the shown label and gradleInt, and closes
        // the popup.
        TextView tvDismiass = (TextView) popupWindowView.findViewById(R.id.tv_dismiss);
        TextView btnImportant = (TextView) popupWindowView.findViewById(R.id.tv_important);
        TextView btnordinary = (TextView) popupWindowView.findViewById(R.id.tv_ordinary);
        if (getGradleState()){
            btnordinary.setTextColor(Color.parseColor("#888888"));
            btnImportant.setTextColor(Color.parseColor("#000000"));
        } else {
            btnImportant.setTextColor(Color.parseColor("#888888"));
            btnordinary.setTextColor(Color.parseColor("#000000"));
        }
        tvDismiass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoppupUtils.popDismiss();
            }
        });
        btnImportant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGradle(true);
                boolean gradleState = getGradleState();
                LogUtils.d("gradleState", gradleState);
                tvLever.setText("重要");
                gradleInt = "2";
                // setGradle(true) ran just above, so this branch always draws the important option
                // dark and the ordinary one grey.
                if (gradleState) {
                    btnordinary.setTextColor(Color.parseColor("#888888"));
                    btnImportant.setTextColor(Color.parseColor("#000000"));
                } else {
                    btnordinary.setTextColor(Color.parseColor("#000000"));
                    btnImportant.setTextColor(Color.parseColor("#888888"));
                }
                PoppupUtils.popDismiss();
            }
        });
        btnordinary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGradle(false);
                boolean gradleStateo = getGradleState();
                LogUtils.d("gradleState", gradleStateo);
                tvLever.setText("普通");
                gradleInt = "1";
                // setGradle(false) ran just above, so only the else branch runs here.
                if (gradleStateo) {
                    btnordinary.setTextColor(Color.parseColor("#888888"));
                    btnImportant.setTextColor(Color.parseColor("#000000"));
                } else {
                    btnordinary.setTextColor(Color.parseColor("#000000"));
                    btnImportant.setTextColor(Color.parseColor("#888888"));
                }
                PoppupUtils.popDismiss();
            }
        });
    }

    public void setGradle(boolean b) {
        gradState = b;
    }

    public boolean getGradleState() {
        return gradState;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics session for this screen; onPause ends it.
        MobclickAgent.onResume(this);
    }

    private void showsendDialog() {
        // Opens the "发送中" dialog and keeps it in senddialog; touching outside does not close it,
        // so it stays until a network callback dismisses it.
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.send_customize, null);
        TextView tv_dis_title = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        tv_dis_title.setText("发送中...");
        customizeDialog.setView(dialogView);
        senddialog = customizeDialog.show();
        senddialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 提交盘查数据
     */
    private void postAddInventory() {
        // Sends the report, the driver and the participants as three JSON strings. Code 200 in the
        // reply shows a success toast and closes the screen; any other code shows the server's
        // message, and a reply that cannot be parsed shows a feedback-error toast.
        restService = new RetrofitService(Constant.getServerUrl());
        String sInventoryReport = MyApplication.getGson().toJson(mInventoryReport);
        String sPersonInfo = MyApplication.getGson().toJson(mPersonInfo);
        String sParticipants =MyApplication.getGson().toJson(mParticipants);

        restService.getService().postAddInventory(sInventoryReport, sPersonInfo, sParticipants)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                // onNext has already dismissed the dialog; this call and the one in onError
                // dismiss the same dialog again.
                senddialog.dismiss();
            }

            @Override
            public void onError(Throwable error) {
                senddialog.dismiss();
                ShowToast.show(InventoryCommitActivity.this, "网络连接错误!请检查网络");
            }

            @Override
            public void onNext(String response) {
                LogUtils.d("提交盘查回复：" + response);
                senddialog.dismiss();
                // The default bean is replaced by the parsed reply; a parse failure returns before
                // getCode is read.
                ResponseBean bean = new ResponseBean();
                try {
                    bean = MyApplication.getGson().fromJson(response, ResponseBean.class);
                } catch (Exception ex) {
                    ShowToast.show(InventoryCommitActivity.this, "反馈错误");
                    LogUtils.e(TAG, ex.getMessage());
                    return;
                }
                if (bean.getCode() == 200) {
                    ShowToast.show(InventoryCommitActivity.this, "提交成功");
                    finish();
                }else{
                    ShowToast.show(InventoryCommitActivity.this, bean.getMessage());
                }
            }
        });
    }

    /**
     * 检测输入数据
     */
    private void CheckSubmit() {
        // Checks the inputs one by one and stops with a toast at the first one that fails, filling
        // the beans as it goes. A failed try leaves the earlier values in place, and the next try
        // overwrites them. The last steps compress the photos, disable the selector, show the send
        // dialog and start the upload.
        String DriverName = etDriverName.getText().toString();
        if (TextUtils.isEmpty(DriverName)) {
            ToastUtils.showLong(this, "驾驶员姓名不能为空");
            return;
        }
        mPersonInfo.setName(DriverName);
        mPersonInfo.setGender(Integer.parseInt(driverSex));
        String BirthDay = etDriverBornTime.getText().toString();
        if (TextUtils.isEmpty(BirthDay)) {
            ToastUtils.showLong(this, "驾驶员出生日期不能为空");
            return;
        }
        // Both dates are in the 年/月/日 form with the year first and zero-padded month and day, so
        // comparing the strings follows date order, and a birthday later than today is rejected.
        String Today = DateWeekUtil.getNowTime("yyyy年MM月dd日");
        if (BirthDay.compareTo(Today)>0) {
            ToastUtils.showLong(this, "驾驶员出生日期无效");
            return;
        }
        mPersonInfo.setBirthDay(BirthDay);
        String IDCard = etDriverIdCard.getText().toString();
        if (TextUtils.isEmpty(IDCard)) {
            ToastUtils.showLong(this, "驾驶员身份证不能为空");
            return;
        }
        // The ID number must be exactly 18 characters; no other check is made on its content here.
        if(IDCard.length()!=18){
            ToastUtils.showLong(this, "无效的身份证");
            return;
        }

        if (!TextUtils.isEmpty(IDCard)) {
            // Removing 年, 月 and 日 turns the birthday into eight digits, which must appear
            // somewhere in the ID number; the isEmpty check always passes because empty IDs were
            // rejected above.
            if (!IDCard.contains(BirthDay.replace("年","").replace("月","").replace("日",""))) {
                ShowToast.show(this, "出生日期与身份证不一致!");
                return;
            }
        }

        mPersonInfo.setIDCard(IDCard);
        String Address = etDriverAddress.getText().toString();
        if (TextUtils.isEmpty(Address)) {
            ToastUtils.showLong(this, "住址不能为空！");
            return;
        }
        mPersonInfo.setAddress(Address);
        mPersonInfo.setCompanyId(MyApplication.getCompanyId());

        // Vehicle fields are checked only while the vehicle section is open; the plate and model
        // are required, the frame number may be empty, and the colour always has at least its
        // default.
        if(HaveCar.equals("1")) {
            String CarNumber = etCarNumber.getText().toString();
            if (TextUtils.isEmpty(CarNumber)) {
                ToastUtils.showLong(this, "车牌号不能为空");
                return;
            }
            mPersonInfo.setCarNumber(CarNumber);
            String CarFrameNumber=etCarFrame.getText().toString();
            mPersonInfo.setCarFrameNumber(CarFrameNumber);
            String CarModel=etCarModels.getText().toString();
            if(TextUtils.isEmpty(CarModel)) {
                ToastUtils.showLong(this, "车型不能为空");
                return;
            }
            mPersonInfo.setCarType(CarModel);
            if(TextUtils.isEmpty(carColor)) {
                ToastUtils.showLong(this, "车的颜色不能为空");
                return;
            }
            mPersonInfo.setCarColor(carColor);
        }
        // The Address variable is reused for the inspection location, which comes from the shown
        // city together with the app's longitude and latitude.
        Address = tvInventoryAddress.getText().toString();
        mInventoryReport.setAddress(Address);
        mInventoryReport.setLng(MyApplication.jingdu);
        mInventoryReport.setLat(MyApplication.weidu);
        if(TextUtils.isEmpty(gradleInt)) {
            ToastUtils.showLong(this, "等级不能为空");
            return;
        }
        mInventoryReport.setEventState(Integer.parseInt(gradleInt));
        String Result = tvInventoryResult.getText().toString();
        if(TextUtils.isEmpty(Result)) {
            ToastUtils.showLong(this, "盘查结果不能为空");
            return;
        }
        // The label check above does not cover the id; a null or non-numeric relustdataBeanId
        // makes parseInt throw here.
        mInventoryReport.setInventoryId(Integer.parseInt(relustdataBeanId));

        // The participant label starts as the user's name and falls back to "请选择", so this check
        // only stops a label that is empty.
        if(TextUtils.isEmpty(tvInventoryParticipateUserName.getText().toString())) {
            ToastUtils.showLong(this, "参与人不能为空");
            return;
        }
        // Each selected user becomes a participant whose department is the parent id with "D"
        // removed. If the current user is not among them, a participant built from the current
        // user's ids is appended, so the submitted list always includes the current user.
        boolean bFindMySelf = false;
        mParticipants.clear();
        for (CompanyBean.DataBean item : MyApplication.mSelectedOrgUserList) {
            Participant p =new Participant();
            p.setCompanyId(MyApplication.getCompanyId());
            p.setDeptId(Integer.parseInt(item.getParentId().replace("D","")));
            p.setUserId(item.getBasicData());
            mParticipants.add(p);
            if(MyApplication.getUserIdString().equals(String.valueOf(item.getBasicData())))
                bFindMySelf =true;
        }
        if(!bFindMySelf){
            Participant p =new Participant();
            p.setCompanyId(MyApplication.getCompanyId());
            p.setDeptId(MyApplication.getDeptId());
            p.setUserId(Integer.parseInt(MyApplication.getUserIdString()));
            mParticipants.add(p);
        }
        mInventoryReport.setRemark(editRemark.getText().toString());
        mInventoryReport.setCreaterId(Integer.parseInt(MyApplication.getUserIdString()));
        mInventoryReport.setCompanyId(MyApplication.getCompanyId());
        mInventoryReport.setDeptId(MyApplication.getDeptId());

        // Added people go into the report as a single JSON array string.
        if(MyApplication.addUserList!=null&&MyApplication.addUserList.size()> 0){
            String jsonAddUsers = MyApplication.getGson().toJson(MyApplication.addUserList,
                    new TypeToken<List<InventoryBean>>() {
                    }.getType());
            mInventoryReport.setAccompanyings(jsonAddUsers);
        }
        // Photos are required: when none compress, the submit stops before the selector is
        // disabled and the dialog is opened.
        List<String> lstImg = getupPhoto();
        if (lstImg.size() == 0) {
            ToastUtils.showLong(this, "请采集照片!");
            return;
        }

        rlSelect.setClickable(false);
        showsendDialog();
        uploadMedia(lstImg);
    }

    public void uploadMedia( List<String> lstImg) {

        HashMap<String, RequestBody> map = new HashMap<>();
        int size = lstImg.size();
        List<File> lstFiles = new ArrayList<File>();
        for(int i=0;i<size;i++)
            lstFiles.add(new File(lstImg.get(i)));

        for (File file : lstFiles) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            map.put("file\"; filename=\"" + file.getName(), requestBody);
        }
        restService = new RetrofitService(Constant.getServerUrl());
        restService.getService().uploadMedia("Inventory",map).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                // The report request started in onNext dismisses this same dialog again in its own
                // callbacks.
                senddialog.dismiss();
            }

            @Override
            public void onError(Throwable error) {
                // On an upload failure only the error is logged and a toast shown; the report is
                // not posted.
                LogUtils.e(TAG, error.getMessage());
                Toast.makeText(InventoryCommitActivity.this, "网络错误", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(String response) {
                mInventoryReport.setEventImages(response);
                postAddInventory();
            }
        });
    }

    private void showdioalg(final TextView v) {
        // Opens a year-month-day picker limited to 70 years and writes the chosen date into the
        // given view in the 年/月/日 form that CheckSubmit compares against the ID number.
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(70);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy年MM月dd日");
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                String dateString = formatter.format(date);
                v.setText(dateString);

            }
        });
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics session started in onResume.
        MobclickAgent.onPause(this);
    }

    /**
     * 收起键盘
     */
    private void putAwayKetBord() {
        // Hides the keyboard using the decor view's window token, so it works whichever field has
        // focus; a null manager is skipped.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void showCustomizeDialog() {
        // Asks before leaving: cancel only closes the dialog, while confirm also clears the photo
        // map and the shared selection, then closes the screen.
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_customize, null);
        TextView tvDisaiss = (TextView) dialogView.findViewById(R.id.tv_dismiss);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        TextView tv_dis_title = (TextView) dialogView.findViewById(R.id.tv_dis_title);

        customizeDialog.setView(dialogView);
        final AlertDialog dialog = customizeDialog.show();
        dialog.setCanceledOnTouchOutside(false);
        tvDisaiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectfilesMap.clear();
                MyApplication.selected.clear();
                finish();
            }
        });
    }
    /**
     * Walks the view tree from the given root. Every view that is not an EditText hides the
     * keyboard when touched and returns false, so the touch still reaches its normal handling.
     * EditTexts get no listener, so tapping them can still bring up the keyboard.
     */
    protected void setTouchListener(View view) {
        if (view == null)
            return;
        if (!(view instanceof EditText)) { // 如果不是EditText设置触碰监听，是的话可以输入文字
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftInput(view); // 隐藏输入法
                    return false;
                }
            });
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setTouchListener(innerView);
            }
        }
    }
    private void hideSoftInput( View token) {
        // The token argument only guards against null; the keyboard is hidden through the decor
        // view's window token with HIDE_NOT_ALWAYS.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
