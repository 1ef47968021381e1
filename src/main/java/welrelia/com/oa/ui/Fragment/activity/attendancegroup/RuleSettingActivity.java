/*
 * Lets the user create (joinType "1") or edit (joinType "2") an attendance group's rules: its
 * shifts, its clock-in places, the allowed range and whether clocking beyond that range is on. In
 * edit mode requestQuit loads the stored rule and fills the shift and place lists. The shift
 * picker returns its selection through onActivityResult under code 99, and new places arrive as
 * BangDingBean EventBus events with id "-1" to mark them as new. Places the address adapter marks
 * for deletion are gathered into mydelId. Saving validates the form, then POSTs it to the add or
 * edit endpoint; on success it closes every activity registered through addGuizeActivity and
 * clears the shared person and organization selections in MyApplication.
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.AddressBean;
import welrelia.com.oa.bean.BangDingBean;
import welrelia.com.oa.bean.BaseBean;
import welrelia.com.oa.bean.RuleBean;
import welrelia.com.oa.model.NewShiftInfo;
import welrelia.com.oa.ui.Fragment.activity.punchcard.CeSshiPIO;
import welrelia.com.oa.ui.Fragment.adapter.attendancegroup.FanweiAdapter;
import welrelia.com.oa.ui.Fragment.adapter.attendancegroup.PaibanShiftsAdapter;
import welrelia.com.oa.ui.Fragment.adapter.attendancegroup.RuleShiftsAdapter;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;
import welrelia.com.oa.view.NoScrollListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Joins MyApplication's rule-activity group in onCreate so that a successful save can close it
 * together with the others, and stays subscribed to EventBus from onCreate until onDestroy.
 */
public class RuleSettingActivity extends AppCompatActivity {

    private static String TAG = "RuleSettingActivity";
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save_group)
    TextView tvSaveGroup;
    @BindView(R.id.tv_kaoqin_group_name)
    TextView tvKaoqinGroupName;
    @BindView(R.id.tv_kaoqin_time)
    TextView tvKaoqinTime;
    @BindView(R.id.rl_select_fanwei)
    RelativeLayout rlSelectFanwei;
    @BindView(R.id.img_fanwei)
    ImageView imgFanwei;
    @BindView(R.id.rl_shilft_list)
    RelativeLayout rlShilftList;
    @BindView(R.id.no_scroll_list_view)
    NoScrollListView noScrollListView;
    @BindView(R.id.tv_add_adrress)
    TextView tvAddAdrress;
    @BindView(R.id.ll_kaoqin_time)
    LinearLayout llKaoqinTime;
    @BindView(R.id.tv_fanwei_num)
    TextView tvFanweiNum;
    @BindView(R.id.address_no_scroll_list)
    NoScrollListView addressNoScrollList;
    @BindView(R.id.radio_daka_ok)
    RelativeLayout radioDakaOk;
    /**
     * Hint shown when there are no shifts; hidden whenever a shift list is shown.
     */
    @BindView(R.id.tv_tishi_shifts)
    TextView tvTishiShifts;
    /**
     * Progress dialog shown while saving; each validation exit and each network callback dismisses
     * it if it is non-null.
     */
    private AlertDialog senddialog;
    /**
     * Group id from the intent in edit mode only; passed to NewShiftActivity and sent as "gid" on
     * save.
     */
    private String getGid;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering place events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    /**
     * initData calls equals on it directly, so the launching intent is expected to supply it; it
     * is also handed to PaibanShiftsAdapter.
     */
    private String joinType; //1添加 2修改

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_setting);
        ButterKnife.bind(this);
        // Lets MyApplication.finishGuizeActivity close this screen after a successful save.
        MyApplication.addGuizeActivity(this);
        joinType = getIntent().getStringExtra("joinType");
        // Registered before initData so place events posted while the screen is open reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        initData();

    }

    /**
     * This field and the six after it are set only in add mode from intent extras; request rejects
     * an empty name, orgId or chargeUserNum and sends the rest as form fields.
     */
    private String orgNme;
    private String orgId;
    private String otherUserNum;
    private String noUserNum;
    private String chargeUserNum;
    private String repeat_oid;
    private String repeat_uid;

    /**
     * Chooses the title and data source by mode: add mode reads the group details from extras,
     * while edit mode starts the asynchronous rule load. It then fills the range options and
     * resets the beyond-range switch to off.
     */
    private void initData() {
        ivBack.setVisibility(View.VISIBLE);
        tvSaveGroup.setEnabled(true);
        if (joinType.equals("1")) {
            tvTitle.setText("规则设置");
            orgNme = getIntent().getStringExtra("orgNme");
            tvKaoqinGroupName.setText("对"+orgNme+"考勤组的设置") ;
            orgId = getIntent().getStringExtra("orgId");
            otherUserNum = getIntent().getStringExtra("otherUserNum");
            LogUtils.i("orgid--", otherUserNum+"----");
            noUserNum = getIntent().getStringExtra("noUserNum");
            LogUtils.i("orgid----", noUserNum+"----");
            chargeUserNum = getIntent().getStringExtra("chargeUserNum");
            LogUtils.i("orgid------", chargeUserNum+"----");
            repeat_oid = getIntent().getStringExtra("repeat_oid");
            LogUtils.i("orgid---33---", repeat_oid+"----");
            repeat_uid = getIntent().getStringExtra("repeat_uid");
            LogUtils.i("orgid---22---", repeat_uid+"----");
        } else if (joinType.equals("2")) {
            tvTitle.setText("修改规则");
            getGid = getIntent().getStringExtra("gid");
            // The response arrives after initData has finished, so its range and beyond-range
            // values overwrite the defaults set below.
            requestQuit(getGid);

        }
        //加载精确范围
        for (int i = 100; i <= 1000; i += 100) {
            fanweiList.add("" + i);
        }
        fanweiBoolean=false;
        imgFanwei.setBackgroundResource(R.drawable.close);
    }

    //获取规则信息
    private void requestQuit(String gid) {
        // The access token is the MD5 of the current time in milliseconds, sent alongside a
        // time_stamp segment.
        String access_tokens = MyApplication.getMD5(MyApplication.getTimeMillis());
        // Parameters are encoded as key/value path segments. The team value is a two-step
        // preference lookup: the string stored under UserSP.Max_organize is used as the key for a
        // second read.
        final String url = "http://oa.example/index.php?s=/App/Workclock/groupRole" + "/" +
                "gid" + "/" + gid + "/" + "uid" + "/" + PreferenceUtils.getString(this, UserSP.USERID) + "/" + "team" + "/" +
                PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/" +
                "time_stamp" + "/" + MyApplication.getTimeMillis() + "/" + "access_token" + "/" + access_tokens;
        LogUtils.i("获取规则",url + "---");
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(RuleSettingActivity.this, "网络请求错误,请检查网络");
                LogUtils.i("获取规则",e.toString()+"----");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("获取规则",response+"----");
                Gson gson = new Gson();
                RuleBean ruleBean = gson.fromJson(response, RuleBean.class);
                // Only status 1 updates the screen; any other status leaves it unchanged and shows
                // no message.
                if (ruleBean.getStatus() == 1) {
                    RuleBean.DataBean data = ruleBean.getData();
                    tvKaoqinGroupName.setText("对" + data.getName() + "考勤组的修改");
                    tvFanweiNum.setText(data.getRange() + "米");
                    // A null or unrecognized value leaves the switch in the off state set by
                    // initData.
                    if (data.getBeyond_range()!=null){
                        //"1开 2关",
                        if (data.getBeyond_range().equals("1")){
                            fanweiBoolean=true;
                            imgFanwei.setBackgroundResource(R.drawable.open_icon);
                        }else if (data.getBeyond_range().equals("2")){
                            fanweiBoolean=false;
                            imgFanwei.setBackgroundResource(R.drawable.close);
                        }
                    }
                    // Server shifts are converted to NewShiftInfo.DataBean, the same type the
                    // shift picker returns, because shiftidsList is what gets shown, passed to
                    // both pickers and sent on save. A non-empty list replaces the current
                    // contents, while an empty non-null list changes neither the lists nor the
                    // views.
                    List<RuleBean.DataBean.GroupShiftBean> group_shift = data.getGroup_shift();
                    if (group_shift != null) {
                        if (group_shift.size() != 0) {
                            grouplist.clear();
                            shiftidsList.clear();
                            for (int i = 0; i < group_shift.size(); i++) {
                                RuleBean.DataBean.GroupShiftBean groupShiftBean = group_shift.get(i);
                                NewShiftInfo.DataBean dataBean = new NewShiftInfo.DataBean();
                                dataBean.setId(groupShiftBean.getId());
                                dataBean.setName(groupShiftBean.getName());
                                dataBean.setFlag(groupShiftBean.getFlag());
                                dataBean.setWork_time(groupShiftBean.getWork_time());
                                grouplist.add(dataBean);
                                shiftidsList.add(dataBean);
                            }
                            tvTishiShifts.setVisibility(View.GONE);
                            noScrollListView.setVisibility(View.VISIBLE);
                            RuleShiftsAdapter ruleShiftsAdapter = new RuleShiftsAdapter(RuleSettingActivity.this, shiftidsList);
                            noScrollListView.setAdapter(ruleShiftsAdapter);
                            ruleShiftsAdapter.notifyDataSetChanged();
                        }
                    }else {
                        tvTishiShifts.setVisibility(View.VISIBLE);
                        noScrollListView.setVisibility(View.GONE);
                    }

                    // Server places keep their server ids, which tells them apart from new places
                    // (id "-1") at save time. getadddressList keeps the loaded set so a save can
                    // detect that every existing place is being deleted.
                    List<RuleBean.DataBean.AddressBean> address = data.getAddress();
                    if (address != null) {
                        if (address.size() != 0) {
                            adddressList.clear();
                            getadddressList.clear();
                            for (int i = 0; i < address.size(); i++) {
                                RuleBean.DataBean.AddressBean addressBean = address.get(i);
                                BangDingBean bangDingBean = new BangDingBean("", "", addressBean.getAddress(),
                                        addressBean.getShift_name(), "", addressBean.getName());
                                bangDingBean.setId(addressBean.getId());
                                adddressList.add(bangDingBean);
                                getadddressList.add(bangDingBean);
                            }
                            addressNoScrollList.setVisibility(View.VISIBLE);
                            // joinType is passed in, and the adapter's getDelId later reports the
                            // places the user marked for deletion.
                            paibanShiftsAdapter = new PaibanShiftsAdapter(RuleSettingActivity.this, adddressList, joinType);
                            addressNoScrollList.setAdapter(paibanShiftsAdapter);
                            paibanShiftsAdapter.notifyDataSetChanged();
                        }
                    }else {
                        addressNoScrollList.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    @OnClick({R.id.rl_back, R.id.tv_save_group, R.id.rl_select_fanwei, R.id.ll_kaoqin_time,
            R.id.tv_add_adrress, 2131297469, 2131297470})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Flips the beyond-range flag and its icon; on save the flag is sent as beyond_range
            // "1" (on) or "2" (off).
            case R.id.radio_daka_ok:
                if (fanweiBoolean) {
                    fanweiBoolean = false;
                    imgFanwei.setBackgroundResource(R.drawable.close);
                } else {
                    fanweiBoolean = true;
                    imgFanwei.setBackgroundResource(R.drawable.open_icon);
                }
                break;
            // Opens the place picker with the current shifts, so at least one shift must be chosen
            // first. onActivityResult handles only code 99; this screen receives new places
            // through onEventMainThread.
            case R.id.tv_add_adrress:
                Intent intent1 = new Intent();
                intent1.setClass(this, CeSshiPIO.class);
                if (shiftidsList != null) {
                    if (shiftidsList.size() != 0) {
                        intent1.putExtra("list", (Serializable) shiftidsList);
                        startActivityForResult(intent1, 98);
                    }else {
                        ShowToast.show(this,"请选择班次");
                    }

                }

                break;
            // Hands the current shift selection and gid to the shift picker; the edited list comes
            // back under request code 99.
            case R.id.ll_kaoqin_time:
                Intent intent = new Intent();
                intent.setClass(this, NewShiftActivity.class);
                intent.putExtra("shiftList", (Serializable) shiftidsList);
                intent.putExtra("gid", getGid);
                startActivityForResult(intent, 99);
                break;
            case R.id.rl_back:
                putAwayKetBord();
                finish();
                break;
            case R.id.tv_save_group:
                // The dialog is shown before request runs because request dismisses it on every
                // path, including validation failures that never send anything.
                putAwayKetBord();
                showsendDialog();
                request();
                break;
            case R.id.rl_select_fanwei:
                showCustomizeDialog();

                break;

        }
    }
    //键盘收起
    private void putAwayKetBord() {
        // Hides the soft keyboard using the decor view's window token; the null check skips this
        // if the service is unavailable.
        InputMethodManager imm = (InputMethodManager) getSystemService(RuleSettingActivity.this.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    //保存规则
    List<NewShiftInfo.DataBean> shiftidsList = new ArrayList<>();
    /**
     * Places currently shown and sent on save; entries with id "-1" were added on this screen, and
     * the others came from the server.
     */
    List<BangDingBean> adddressList = new ArrayList<>();
    /**
     * Snapshot of the places loaded from the server in edit mode; its size is compared with the
     * number of deletion ids so that a save cannot leave the group with no place.
     */
    List<BangDingBean> getadddressList = new ArrayList<>();
    /**
     * Scratch list that is rebuilt on each save and serialized as the "placeids" JSON.
     */
    List<AddressBean> jsonList = new ArrayList<>();
    List<NewShiftInfo.DataBean> grouplist = new ArrayList<>();
    private PaibanShiftsAdapter paibanShiftsAdapter;
    Map<String, BangDingBean> adddressMap = new HashMap<>();

    /**
     * Builds one form POST. Add mode requires a name, departments, a leader and at least one
     * place, and sends every place. Edit mode requires gid, sends the deletions as del_place and
     * sends only the new places. Each failed check shows a toast, re-enables the save button,
     * dismisses the dialog and returns without sending. Shifts, range and the beyond-range flag
     * are added last, for both modes.
     */
    private void request() {
        PostFormBuilder post = OkHttpUtils.post();
        Gson gson = new Gson();
        String json;
        String url = "";
        LogUtils.i("互粉互粉互粉","json--"+adddressList.size());
        // jsonList is a field reused across save presses, so earlier entries are cleared first.
        jsonList.clear();
        if (joinType.equals("1")) {
            String aaccess_tokens = MyApplication.getMD5(MyApplication.getTimeMillis());// 加密access_token
           url = "http://oa.example/index.php?s=/App/Workclock/addWorkgroup" + "/" +
                    "uid" + "/" + PreferenceUtils.getString(this, UserSP.USERID) + "/" + "team" + "/" +
                    PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize))
                    + "/" + "time_stamp" + "/" + MyApplication.getTimeMillis() + "/" +
                    "access_token" + "/" + aaccess_tokens;
            if (TextUtils.isEmpty(orgNme)) {
                ShowToast.show(RuleSettingActivity.this, "考勤组名字不能为空");
                tvSaveGroup.setEnabled(true);
                if (senddialog != null) {
                    senddialog.dismiss();
                }
                return;
            }
            post.addParams("name", orgNme);
            if (TextUtils.isEmpty(orgId)) {
                ShowToast.show(RuleSettingActivity.this, "参与部门不能为空");
                tvSaveGroup.setEnabled(true);
                if (senddialog != null) {
                    senddialog.dismiss();
                }
                return;
            }
            post.addParams("organizes", orgId);
            if (TextUtils.isEmpty(chargeUserNum)) {
                ShowToast.show(RuleSettingActivity.this, "考勤组负责人不能为空");
                tvSaveGroup.setEnabled(true);
                if (senddialog != null) {
                    senddialog.dismiss();
                }
                return;
            }
            post.addParams("leader", chargeUserNum);
            // The no_clock and join_user fields are always present, sent as an empty string when
            // nothing was chosen.
            if (!TextUtils.isEmpty(noUserNum)) {
                post.addParams("no_clock", noUserNum);
            } else {
                post.addParams("no_clock", "");
            }

            if (!TextUtils.isEmpty(otherUserNum)) {
                post.addParams("join_user", otherUserNum);

            } else {
                post.addParams("join_user", "");
            }
            post.addParams("repeat_oid", repeat_oid);
            post.addParams("repeat_uid", repeat_uid);
            //编辑地点信息
            for (int i = 0; i < adddressList.size(); i++) {
                BangDingBean bangDingBean = adddressList.get(i);
                AddressBean addressBean = new AddressBean();
                addressBean.setAddress(bangDingBean.getAddress());
                addressBean.setName(bangDingBean.getAddree_name());
                addressBean.setLatitude(bangDingBean.getLatitude());
                addressBean.setLongitude(bangDingBean.getLongitude());
                addressBean.setShiftids(bangDingBean.getShift_id());
                jsonList.add(addressBean);
            }
            if (jsonList.size() == 0) {
                ShowToast.show(RuleSettingActivity.this, "考勤组考勤地点不能为空");
                tvSaveGroup.setEnabled(true);
                if (senddialog != null) {
                    senddialog.dismiss();
                }
                return;
            }
            json = gson.toJson(jsonList);
            LogUtils.i("互粉互粉互粉","json--"+json);
            post.addParams("placeids", json);
        }
        // Edit mode checks gid first, then works out deletions, then collects only the new places.
        if (joinType.equals("2")) {
            String aaccess_tokens = MyApplication.getMD5(MyApplication.getTimeMillis());// 加密access_token
            url = "http://oa.example/index.php?s=/App/Workclock/editGroupRole" + "/" +
                    "uid" + "/" + PreferenceUtils.getString(this, UserSP.USERID) + "/" + "team" + "/" +
                    PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize))
                    + "/" + "time_stamp" + "/" + MyApplication.getTimeMillis() + "/" +
                    "access_token" + "/" + aaccess_tokens;
            if (TextUtils.isEmpty(getGid)) {
                ShowToast.show(RuleSettingActivity.this, "考勤组id不能为空");
                tvSaveGroup.setEnabled(true);
                if (senddialog != null) {
                    senddialog.dismiss();
                }
                return;
            }
            post.addParams("gid", getGid);
            // A non-empty mydelId means deletions were already gathered by a place event or an
            // earlier save; the adapter's current ids are merged in without duplicates.
            if (!TextUtils.isEmpty(mydelId)){
                if (paibanShiftsAdapter != null) {
                    mydelId = mergeDelId(mydelId, paibanShiftsAdapter.getDelId());
                }
                // Drops the trailing comma, so "3,5,7," is sent as del_place "3,5,7".
                String delid=mydelId.substring(0, mydelId.length() - 1);
                LogUtils.i("规则地址", delid+"===44=-");
                if (!TextUtils.isEmpty(delid)){
                    LogUtils.i("规则地址",delid+"==43==-");
                    post.addParams("del_place", delid);
                    LogUtils.i("规则地址", delid+"==433==-");
                }
            }else {
                //删除规则地点
                String delId = "";
                String Id = "";
                if ( paibanShiftsAdapter!= null) {
                     delId = paibanShiftsAdapter.getDelId();
                    if (!TextUtils.isEmpty(delId)){
                        mydelId=delId;
                        for (int i = 0; i < adddressList.size(); i++) {
                            BangDingBean bangDingBean = adddressList.get(i);
                            String[] split = delId.split(",");
                            for (int j = 0; j < split.length; j++) {
                                if (bangDingBean.getId().equals(split[j])) {
                                    Id = Id + i + ",";
                                }
                            }
                        }
                    }
                }
                LogUtils.i("删除的--===", Id+"--");
                if (!TextUtils.isEmpty(Id)) {
                    String[] split1 = Id.split(",");
                    // remove from the highest index down so earlier removals don't shift later ones
                    for (int i = split1.length - 1; i >= 0; i--) {
                        adddressList.remove(Integer.parseInt(split1[i]));
                    }
                }
                // mydelId is set only if the adapter reported deletions; otherwise no del_place
                // field is sent.
                if (!TextUtils.isEmpty(mydelId)){
                    String delid=mydelId.substring(0, mydelId.length() - 1);
                    LogUtils.i("规则地址", delid+"===44=-");
                    if (!TextUtils.isEmpty(delid)){
                        LogUtils.i("规则地址",delid+"==43==-");
                        post.addParams("del_place", delid);
                        LogUtils.i("规则地址", delid+"==433==-");
                    }
                }else {
                    LogUtils.i("规则地址", mydelId+"===fds=-");
                }
            }

            LogUtils.i("规则地址", mydelId+"====-");
            //编辑地点信息
            for (int i = 0; i < adddressList.size(); i++) {
                BangDingBean bangDingBean = adddressList.get(i);
                if (bangDingBean.getId().equals("-1")) {
                    AddressBean addressBean = new AddressBean();
                    addressBean.setAddress(bangDingBean.getAddress());
                    addressBean.setName(bangDingBean.getAddree_name());
                    addressBean.setLatitude(bangDingBean.getLatitude());
                    addressBean.setLongitude(bangDingBean.getLongitude());
                    addressBean.setShiftids(bangDingBean.getShift_id());
                    jsonList.add(addressBean);
                }
            }
            if (jsonList.size() != 0) {
                json = gson.toJson(jsonList);
                LogUtils.i("互粉互粉互粉","json--"+json);
                post.addParams("placeids", json);
            } else {
                // With no new places, the save is refused when the number of deletion ids equals
                // the number of loaded places. For example, 2 places were loaded and delId is
                // "4,9": the two counts match and the save is blocked.
                if (paibanShiftsAdapter!=null){
                    String delId =paibanShiftsAdapter.getDelId();
                    if (!TextUtils.isEmpty(delId)){
                        mydelId=delId;
                        String[] split = mydelId.split(",");
                        if (split.length==getadddressList.size()){
                            ShowToast.show(this, "考勤组考勤地点不能为空");
                            tvSaveGroup.setEnabled(true);
                            if (senddialog != null) {
                                senddialog.dismiss();
                            }
                            return;
                        }
                    }
                }

            }
        }
        LogUtils.i("规则地址", url+"---");
        // The URL is set only after both mode branches, because each branch builds its own
        // endpoint.
        post.url(url);


        // Shift ids are joined with commas and the final comma is cut off, so ids 3 and 8 give
        // "3,8". With no shifts, nothing is sent and the else branch below asks the user to choose
        // one.
        shiftids = "";
        for (int i = 0; i < shiftidsList.size(); i++) {
            NewShiftInfo.DataBean dataBean = shiftidsList.get(i);
            shiftids = shiftids + dataBean.getId() + ",";
        }
        LogUtils.i("班次id--", shiftids + "--");
        LogUtils.i("规则地址", shiftids + "---");
        if (!TextUtils.isEmpty(shiftids)) {
            shiftids = shiftids.substring(0, shiftids.length() - 1);
            post.addParams("shiftids", shiftids);

            //精确范围
            String range = tvFanweiNum.getText().toString().trim();
            if (!TextUtils.isEmpty(range)) {
                range = range.substring(0, range.length() - 1);
                LogUtils.i("orgid----dd--", range + "----");

                post.addParams("range", range);
            } else {
                post.addParams("range", "100");
            }
            if (fanweiBoolean) {
                post.addParams("beyond_range", "1");
            } else {
                post.addParams("beyond_range", "2");
            }

            post.build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    ShowToast.show(RuleSettingActivity.this, "网络连接错误,请检查网络!");
                    LogUtils.e("请求失败---", e.toString());
                    if (senddialog != null) {
                        senddialog.dismiss();
                    }
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.e("请求成功---", response);
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                    // Success needs both status 1 and result 1. The shared person maps, the
                    // selected ids and the organization map are then reset, so the next group
                    // starts with no leftover selections.
                    if (baseBean.getStatus() == 1) {
                        if (baseBean.getResult() == 1) {
                            ShowToast.show(RuleSettingActivity.this, "规则设置成功");
                            // Closes every activity registered through addGuizeActivity, this one
                            // included.
                            MyApplication.finishGuizeActivity();
                            //清空联系人数据
                            MyApplication.selectOtherPersonMap.clear();
                            MyApplication.selectNOPersonMap.clear();
                            MyApplication.selectChargePersonMap.clear();
                            MyApplication.selectOtherPersonId=  "";
                            MyApplication.selectNoPersonId=  "";
                            MyApplication.selectChargePersonId=  "";
                            MyApplication.orgSelectMap.clear();
                            if (senddialog != null) {
                                senddialog.dismiss();
                            }
                        } else {
                            ShowToast.show(RuleSettingActivity.this, "规则设置失败");
                            if (senddialog != null) {
                                senddialog.dismiss();
                            }
                        }

                    } else {
                        ShowToast.show(RuleSettingActivity.this, "规则设置失败");
                        if (senddialog != null) {
                            senddialog.dismiss();
                        }
                    }
                }
            });
        } else {
            ShowToast.show(RuleSettingActivity.this, "考勤组班次不能为空");
            tvSaveGroup.setEnabled(true);
            if (senddialog != null) {
                senddialog.dismiss();
            }
        }
    }

    /**
     * Rebuilt from shiftidsList on each save.
     */
    private String shiftids = "";

    /**
     * Appends each non-empty id from extra that is not already in base, each followed by a comma;
     * an empty extra returns base unchanged. The leading comma lets ",id," match the first entry
     * as well. For example, base "3,5," with extra "5,7" yields "3,5,7,".
     */
    private String mergeDelId(String base, String extra) {
        if (TextUtils.isEmpty(extra)) {
            return base;
        }
        String merged = base;
        for (String id : extra.split(",")) {
            if (!TextUtils.isEmpty(id) && !("," + merged).contains("," + id + ",")) {
                merged = merged + id + ",";
            }
        }
        return merged;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 99) {
                List<NewShiftInfo.DataBean> list = (List<NewShiftInfo.DataBean>) data.getSerializableExtra("list");
                if (list != null) {
                    shiftidsList.clear();
                    shiftidsList.addAll(list);
                    tvTishiShifts.setVisibility(View.GONE);
                    noScrollListView.setVisibility(View.VISIBLE);
                    // The adapter is built on the returned list rather than on shiftidsList, which
                    // now holds copies of the same elements.
                    RuleShiftsAdapter nameAdapter = new RuleShiftsAdapter(RuleSettingActivity.this, list);
                    noScrollListView.setAdapter(nameAdapter);
                    nameAdapter.notifyDataSetChanged();
                } else {
                    tvTishiShifts.setVisibility(View.VISIBLE);
                    noScrollListView.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Range options in metres, filled in initData.
     */
    List<String> fanweiList = new ArrayList<>();
    /**
     * Beyond-range switch; true is sent as "1" and false as "2".
     */
    boolean fanweiBoolean = false;

    /**
     * Shows the range picker. Choosing an entry dismisses the dialog and shows the value with "米";
     * tapping the outer layout dismisses it without a change. The dialog is a final local so both
     * listeners can close it.
     */
    private void showCustomizeDialog() {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(RuleSettingActivity.this);
        final View dialogView = LayoutInflater.from(RuleSettingActivity.this)
                .inflate(R.layout.select_fanwei_list, null);
        LinearLayout ll = (LinearLayout) dialogView.findViewById(R.id.ll_linear_layout);

        ListView listView = (ListView) dialogView.findViewById(R.id.fanwei_list_view);
        customizeDialog.setView(dialogView);
        final AlertDialog dialog = customizeDialog.show();
        FanweiAdapter fanweiAdapter = new FanweiAdapter(RuleSettingActivity.this, fanweiList);
        listView.setAdapter(fanweiAdapter);
        fanweiAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                tvFanweiNum.setText(fanweiList.get(position) + "米");

            }
        });
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Each received place gets id "-1" so that a save sends it as new. Because the address adapter
     * is replaced below, its pending deletion ids are first merged into mydelId and the matching
     * places are removed from adddressList. That way they are not shown again and are still sent
     * as del_place on save.
     */
    @Subscribe
    public void onEventMainThread(BangDingBean event) {
        LogUtils.d("返回的数据" + event.getAddress());
        LogUtils.d("返回的数据" + event.getAddree_name());
        LogUtils.d("返回的数据" + event.getLatitude());
        LogUtils.d("返回的数据" + event.getLongitude());
        LogUtils.d("返回的数据" + event.getShift_id());
        LogUtils.d("返回的数据" + event.getShift_name());
        event.setId("-1");
        adddressList.add(event);

        //查找
        String Id = "";
        String delId = "";
        LogUtils.i("删除的-33-", adddressList.size()+"--");
        if ( paibanShiftsAdapter!= null) {
            delId = paibanShiftsAdapter.getDelId();
            if (!TextUtils.isEmpty(delId)){
                mydelId = mergeDelId(mydelId, delId);
                for (int i = 0; i < adddressList.size(); i++) {
                    BangDingBean bangDingBean = adddressList.get(i);
                    String[] split = delId.split(",");
                    for (int j = 0; j < split.length; j++) {
                        if (bangDingBean.getId().equals(split[j])) {
                            Id = Id + i + ",";
                        }
                    }
                }
            }
        }
        LogUtils.i("删除的--===", Id+"--");
        if (!TextUtils.isEmpty(Id)) {
            String[] split1 = Id.split(",");
            // remove from the highest index down so earlier removals don't shift later ones
            for (int i = split1.length - 1; i >= 0; i--) {
                adddressList.remove(Integer.parseInt(split1[i]));
            }
        }
        LogUtils.i("删除的---=-=-", adddressList.size()+"--");
        // A new adapter is built on every event; when the list ends up empty, the place list is
        // hidden instead.
        if (adddressList.size() != 0) {
            addressNoScrollList.setVisibility(View.VISIBLE);
            paibanShiftsAdapter = new PaibanShiftsAdapter(RuleSettingActivity.this, adddressList, joinType);
            addressNoScrollList.setAdapter(paibanShiftsAdapter);
            paibanShiftsAdapter.notifyDataSetChanged();
        } else {
            addressNoScrollList.setVisibility(View.GONE);
        }
    }


    /**
     * Modal saving dialog kept in senddialog; touches outside it do not close it, so only
     * request's paths dismiss it.
     */
    private void showsendDialog() {
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(RuleSettingActivity.this);
        final View dialogView = LayoutInflater.from(RuleSettingActivity.this)
                .inflate(R.layout.send_customize, null);
        customizeDialog.setView(dialogView);
        senddialog = customizeDialog.show();
        senddialog.setCanceledOnTouchOutside(false);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to the Umeng analytics SDK, paired with onResume below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Comma-terminated ids of server places to delete, accumulated across place events and saves;
     * empty until deletions are first gathered.
     */
    String mydelId="";
}
