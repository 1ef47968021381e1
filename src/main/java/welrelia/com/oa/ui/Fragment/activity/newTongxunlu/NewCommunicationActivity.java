/*
 * Lets the user pick people from an organization tree (shown by NewOneFragment) or from a name
 * search, then acts according to the "type" extra. It can open a profile, trajectory or statistics
 * screen, return a result code to the caller, or call the server to create a group chat, add
 * contacts or join a group. Single-pick types act when a search result is tapped. Multi-pick types
 * collect people in a static MyApplication map keyed by id, mirror it into selectpopMap for the
 * horizontal strip, and act only when the confirm button runs showSelectUser. Group creation
 * chains createGroup, a sync call, getAllGroupRequest and opening the chat.
 */
package welrelia.com.oa.ui.Fragment.activity.newTongxunlu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.TransfParams;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.AllGroupBean;
import welrelia.com.oa.bean.BaseBean;
import welrelia.com.oa.bean.ShaiXuanUserBean;
import welrelia.com.oa.bean.conversation.SearchListBean;
import welrelia.com.oa.bean.draft.AllFriendBean;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.AddNewGroupActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.PersonalActivity;
import welrelia.com.oa.ui.Fragment.activity.electronic.AttendanceActivity;
import welrelia.com.oa.ui.Fragment.activity.electronic.InspectionActivity;
import welrelia.com.oa.ui.Fragment.activity.event.EventReportActivity;
import welrelia.com.oa.ui.Fragment.activity.inspection.EventStatisticsActivity;
import welrelia.com.oa.ui.Fragment.activity.inspection.StatisticsActivity;
import welrelia.com.oa.ui.Fragment.activity.inventory.InventoryCommitActivity;
import welrelia.com.oa.ui.Fragment.activity.leave.LeaveAddApprovalActivity;
import welrelia.com.oa.ui.Fragment.activity.leave.LeaveListActivity;
import welrelia.com.oa.ui.Fragment.activity.task.AllTasksListActivity;
import welrelia.com.oa.ui.Fragment.activity.trajectory.TrajectoryActivity;
import welrelia.com.oa.ui.Fragment.activity.trajectory.TrajectoryLocationActivity;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

public class NewCommunicationActivity extends AppCompatActivity {

    /**
     * Log tag used by every LogUtils call in this activity and its callbacks.
     */
    private static String TAG = NewCommunicationActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.text_search_dismiss)
    TextView textSearchDismiss;
    @BindView(R.id.new_fl_contans)
    FrameLayout newFlContans;
    /**
     * Mode string read from the "type" extra; every branch in onCreate, initData, getShowType,
     * showSelectUser, onViewClicked and onKeyDown is chosen by comparing it with a fixed literal.
     * Several of those places call type.equals, so the extra must be supplied.
     */
    public String type;
    private PopupWindow popupWindow;
    /**
     * True when the caller passed TransfParams.SHOWSELECT; only then is the confirm bar newRlSure
     * shown, which is the only way to reach showSelectUser.
     */
    public boolean showSelect;


    @BindView(R.id.rv_list_view)
    RecyclerView rvListView;
    @BindView(R.id.new_rl_sure)
    RelativeLayout newRlSure;

    /**
     * List behind the horizontal strip of chosen people. It is cleared and refilled from whichever
     * shared map matches the type, so it always mirrors that map rather than keeping its own
     * history.
     */
    List<TongxunluBean.OrganizeListBean> selectpopMap = new ArrayList<>();
    private NewBtnSureRVAdaspter newBtnSureRVAdaspter;
    /**
     * Points at MyApplication.maillistRes for the "addUser" type; requestFrienddata clears and
     * refills it when the contact list arrives.
     */
    public List<AllFriendBean.MaillistBean> maillistRes;
    /**
     * Filled from the "addUid" and "addName" extras only in the "UserCreaateGroup" branch of
     * showSelectUser, where they join the member id and name lists.
     */
    public String addUid;
    public String addName;
    @BindView(R.id.ll_search_bar)
    LinearLayout llSearchBar;
    @BindView(R.id.new_tv_sure)
    TextView newTvSure;

    private List<TongxunluBean.OrganizeListBean> beanList;
    /**
     * Integer from the "DbType" extra, defaulting to 0, forwarded unchanged to NewOneFragment in
     * its arguments bundle.
     */
    private int DbType;
    /**
     * Read from extras only for type "检查工作"; together with dataStatus it is passed back to
     * EventStatisticsActivity when the user leaves by the back button or back key.
     */
    private String dataTime;
    private String dataStatus;
    /**
     * Group id for a chat being created: createGroup sets it to the creation time in seconds and
     * getAllGroupRequest later opens the chat with it, so createGroup must run first.
     */
    private String time;


    /**
     * Reads the extras, binds the views, places the organization fragment, does per-type setup and
     * wires the keyboard search action.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_communication);
        // The extras are read before initData runs, because initData branches on showSelect and
        // type.
        showSelect = getIntent().getBooleanExtra(TransfParams.SHOWSELECT, false);
        type = getIntent().getStringExtra("type");
        DbType = getIntent().getIntExtra("DbType",0);
        // Binding must follow setContentView, since the bound views live in that layout, and must
        // come before initData and the listener setup, which touch those views.
        ButterKnife.bind(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The organization tree fragment gets DbType through its arguments and is added under the
        // tag "one" into the new_fl_contans container.
        NewOneFragment newOneFragment = new NewOneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("DbType",DbType);
        newOneFragment.setArguments(bundle);
        transaction.add(R.id.new_fl_contans, newOneFragment, "one");
        transaction.commit();
        // Mode-specific setup. For "addUser" the contact list is fetched and maillistRes is
        // pointed at the shared list that the response callback clears and refills.
        if ("addUser".equals(type)) {
            requestFrienddata();
            // The response callback dereferences maillistRes, so this assignment has to have been
            // made before a response is handled.
            maillistRes = MyApplication.maillistRes;
        } else if ("selectTaskUser".equals(type)) {
            LogUtils.i(TAG,"type = selectTaskUser");
        } else if ("检查工作".equals(type)){
            // The date and status handed in for "检查工作" are kept only so they can be sent back to
            // EventStatisticsActivity when leaving.
            dataTime = getIntent().getStringExtra("dataTime");
            dataStatus = getIntent().getStringExtra("dataStatus");
        }

        initData();
        // Only the keyboard's search action is handled: it hides the keyboard and sends the
        // trimmed text to showpersonRequest. Returning true consumes that action; any other action
        // returns false so the default handling still runs.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        //强制收起键盘
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    String trim = editSearch.getText().toString().trim();
                    LogUtils.i(TAG,"点击搜索:"+trim);
                    showpersonRequest(trim);
                    return true;
                }
                return false;
            }
        });
    }
    //搜索人员接口
    private void showpersonRequest(String trim) {
        // Builds a GET URL whose path segments carry the typed name, the stored user id, the team,
        // a timestamp and MyApplication.getMD5 of a timestamp as the access token. The team value
        // comes from a two-step lookup: the string stored under UserSP.Max_organize is itself used
        // as the preference key.
        String url = "http://oa-server.example/index.php?s=App/Message/searchUser/name/" + trim +
                "/uid/" + PreferenceUtils.getString(NewCommunicationActivity.this, UserSP.USERID) +
                "/team/" + PreferenceUtils.getString(NewCommunicationActivity.this, PreferenceUtils.getString(NewCommunicationActivity.this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i(TAG,"请求地址--"+url);
        // Runs asynchronously. A failure only shows a network toast. A reply with status 1 and a
        // non-null data list opens the result popup, and a null list shows the no-results toast.
        // Any other status is ignored without feedback.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(NewCommunicationActivity.this,"网络连接错误!请检查网络");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, "请求结果:" + response);
                Gson gson = new Gson();
                SearchListBean searchListBean = gson.fromJson(response, SearchListBean.class);
                int status = searchListBean.getStatus();
                if (status == 1) {
                    List<SearchListBean.DataBean> data = searchListBean.getData();
                    if (data != null) {
                        // A non-null but empty list still opens the popup; showPopupWindow then
                        // shows its empty-hint text instead of rows.
                        showPopupWindow(data);
                    } else {
                        ShowToast.show(NewCommunicationActivity.this,"暂无搜索结果");
                    }
                }
            }
        });


    }

    /**
     * Shows search results in a full-screen popup. Tapping a row closes the popup and hands that
     * person to getShowType; tapping the background or the outer layout only closes it.
     */
    private void showPopupWindow(List<SearchListBean.DataBean> dataBeanList) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.person_list_item, null);
        //设置popupWindow的布局，和view的布局
        ListView listView = (ListView) contentView.findViewById(R.id.event_organzte_list);
        RelativeLayout rl_bg = (RelativeLayout) contentView.findViewById(R.id.rl_bg);
        LinearLayout all_ll = (LinearLayout) contentView.findViewById(R.id.all_ll);
        TextView text_zawu = (TextView) contentView.findViewById(R.id.text_zawu);
        // text_zawu is the empty-state view: visible only when the list has zero entries, hidden
        // otherwise.
        if (dataBeanList.size() == 0) {
            text_zawu.setVisibility(View.VISIBLE);
        } else {
            text_zawu.setVisibility(View.GONE);
        }
        PersonAdapter personAdapter = new PersonAdapter(this, dataBeanList);
        listView.setAdapter(personAdapter);
        personAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before dispatching, so branches that finish the activity
                // or start another screen do not leave it showing.
                popupWindow.dismiss();
                SearchListBean.DataBean dataBean = dataBeanList.get(position);
                getShowType(dataBean);
            }
        });
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        all_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The popup is created after the listeners above, but those listeners read the popupWindow
        // field when clicked, so they always dismiss the popup currently showing. MATCH_PARENT in
        // both directions plus focusable=true lets it cover the screen and take input.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Anchored to the search bar only to get a window token; with NO_GRAVITY and offsets 0,0
        // it is placed at the window's top-left corner.
        popupWindow.showAtLocation(llSearchBar, Gravity.NO_GRAVITY, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On any dismissal the activity window's alpha is reset to 1, fully opaque.
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 1f;
                getWindow().setAttributes(lp1);
            }
        });
    }

    /**
     * Acts on the person tapped in the search popup. Single-pick types open another screen or
     * return a result at once; multi-pick types add the person to that type's shared map and
     * refresh the strip. A type with no branch here, such as "LeaveShaixuan", does nothing beyond
     * the popup closing.
     */
    private void getShowType(SearchListBean.DataBean dataBean) {
        // “showMessage”    展示搜索到的人员
        // “selectTaskUser” 选择被指派任务人
        // “检查工作”        查看该员工的工作
        // “轨迹分析”        查看该员工的轨迹
        // “添加审批人”      添加该员工为审批人
        if (type.equals("showMessage")) {
            // "showMessage" opens the person's profile with their id and head image URL.
            Intent intent = new Intent(NewCommunicationActivity.this, PersonalActivity.class);
            intent.putExtra("id", dataBean.getId());
            intent.putExtra("headimage", dataBean.getHead_url());
            startActivity(intent);
        } else if (type.equals("selectTaskUser")) {
            // "selectTaskUser" returns result code 6 with taskUid and taskName. The same values
            // are also saved to preferences, so the caller can read them either way.
            Intent intent = new Intent();
            intent.setClass(NewCommunicationActivity.this, EventReportActivity.class);
            intent.putExtra("taskUid", dataBean.getId());
            intent.putExtra("taskName", dataBean.getName());
            PreferenceUtils.setString(NewCommunicationActivity.this, UserSP.selectTaskName, dataBean.getName());
            PreferenceUtils.setString(NewCommunicationActivity.this, UserSP.selectTaskId, dataBean.getId());
            setResult(6, intent);
            finish();
        } else if (type.equals("检查工作")) {
            // "检查工作" opens TrajectoryActivity for today. Calendar.MONTH is zero-based, hence +1: a
            // MONTH of 2 becomes yue "3". Year, month and day are sent as unpadded strings, with
            // an empty "type" and "online" set to "1".
            Calendar calendar = Calendar.getInstance();
            int nian = calendar.get(Calendar.YEAR);
            int yue = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            Intent intent = new Intent(NewCommunicationActivity.this, TrajectoryActivity.class).
                    putExtra("uid", dataBean.getId()).
                    putExtra("type", "").
                    putExtra("nian", nian + "").
                    putExtra("yue", yue + "").
                    putExtra("day", day + "").
                    putExtra("online", "1");
            startActivity(intent);
        } else if (type.equals("轨迹分析")) {
            // "轨迹分析" sends a whole-day range for today. For the fifth day of the third month the
            // strings end in "-3-5 00:00:00" and "-3-5 23:59:59". The month and day are not
            // zero-padded.
            Calendar calendar = Calendar.getInstance();
            int nian = calendar.get(Calendar.YEAR);
            int yue = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String time = nian + "-" + yue + "-" + day + " 00:00:00";
            String endtime = nian + "-" + yue + "-" + day + " " + "23:59:59";
            startActivity(new Intent(this, TrajectoryLocationActivity.class).
                    putExtra("uid", dataBean.getId()).
                    putExtra("type", "").
                    putExtra("time", time).
                    putExtra("endtime", endtime).
                    putExtra("day", day + ""));
        } else if (type.equals("添加审批人")) {
            // "添加审批人" refuses the signed-in user by comparing the tapped id with the stored
            // USERID. Any other person is returned with result code 10 carrying id, name, head URL
            // and job.
            if (dataBean.getId().equals(PreferenceUtils.getString(NewCommunicationActivity.this, UserSP.USERID, ""))) {
                ShowToast.show(NewCommunicationActivity.this, "您不能选择自己");
            } else {
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, LeaveAddApprovalActivity.class);
                intent.putExtra("selectUid", dataBean.getId());
                intent.putExtra("selectName", dataBean.getName());
                intent.putExtra("selectUrl", dataBean.getHead_url());
                intent.putExtra("selectJob", dataBean.getJob());
                setResult(10, intent);
                finish();
            }

        }else if ("personal".equals(type)) {
            // "personal" opens StatisticsActivity for the tapped person with the fixed type "1".
            startActivity(new Intent(this, StatisticsActivity.class).putExtra("id", dataBean.getId()).putExtra("name", dataBean.getName()).putExtra("type","1"));
        }else if ("creatGroup".equals(type)) {
            // Each multi-pick branch below follows one pattern. It wraps the result in an
            // OrganizeListBean, puts it into the type's static map under the person's id, rebuilds
            // selectpopMap from that map and gives the strip a new adapter. Since the map is keyed
            // by id, tapping someone already chosen replaces the entry instead of adding a
            // duplicate.
            LogUtils.i(TAG, "组织个数:" + MyApplication.creatGroupMap.size());
            TongxunluBean.OrganizeListBean organizeListBean = new TongxunluBean.OrganizeListBean(dataBean.getId(), dataBean.getImuid(), dataBean.getName(), dataBean.getHead_url());
            MyApplication.creatGroupMap.put(dataBean.getId(), organizeListBean);
            LogUtils.i(TAG, "组织个数1：" + MyApplication.creatGroupMap.size());
            // selectpopMap is rebuilt from scratch on every add, so the strip shows exactly the
            // map's current values in the map's iteration order.
            selectpopMap.clear();
            Iterator<String> iterator = MyApplication.creatGroupMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                TongxunluBean.OrganizeListBean organizeListBean1 = MyApplication.creatGroupMap.get(next);
                selectpopMap.add(organizeListBean1);
            }
            // A fresh adapter is set on every add instead of notifying the old one. The follow-up
            // notifyDataSetChanged is redundant with that but harmless.
            newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(this, selectpopMap);
            rvListView.setAdapter(newBtnSureRVAdaspter);
            newBtnSureRVAdaspter.notifyDataSetChanged();
            ShowToast.show(NewCommunicationActivity.this, "添加成功");
        }else if ("addUser".equals(type)) {
            // "addUser" collects contacts in SelectaddUserMap; showSelectUser later sends their
            // ids to addrequst.
            LogUtils.i(TAG, "addUser Map size:" + MyApplication.SelectaddUserMap.size());
            TongxunluBean.OrganizeListBean organizeListBean = new TongxunluBean.OrganizeListBean(dataBean.getId(), dataBean.getImuid(), dataBean.getName(), dataBean.getHead_url());
            MyApplication.SelectaddUserMap.put(dataBean.getId(), organizeListBean);
            LogUtils.i(TAG, "addUser Map size1:" + MyApplication.SelectaddUserMap.size());
            selectpopMap.clear();
            Iterator<String> iterator = MyApplication.SelectaddUserMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                TongxunluBean.OrganizeListBean organizeListBean1 = MyApplication.SelectaddUserMap.get(next);
                selectpopMap.add(organizeListBean1);
            }
            newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(this, selectpopMap);
            rvListView.setAdapter(newBtnSureRVAdaspter);
            newBtnSureRVAdaspter.notifyDataSetChanged();
            ShowToast.show(NewCommunicationActivity.this, "添加成功");
        }else if ("selectEventUser".equals(type)) {
            // "selectEventUser" collects into SelectMap; showSelectUser persists that map under
            // "selectEventUserMap", and initData restores it from there on the next visit.
            LogUtils.i(TAG, "选择人数：" + MyApplication.SelectMap.size());
            TongxunluBean.OrganizeListBean organizeListBean = new TongxunluBean.OrganizeListBean(dataBean.getId(), dataBean.getImuid(), dataBean.getName(), dataBean.getHead_url());
            MyApplication.SelectMap.put(dataBean.getId(), organizeListBean);
            LogUtils.i(TAG, "选择人数1:" + MyApplication.SelectMap.size());
            selectpopMap.clear();
            Iterator<String> iterator = MyApplication.SelectMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                TongxunluBean.OrganizeListBean organizeListBean1 = MyApplication.SelectMap.get(next);
                selectpopMap.add(organizeListBean1);
            }
            newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(this, selectpopMap);
            rvListView.setAdapter(newBtnSureRVAdaspter);
            newBtnSureRVAdaspter.notifyDataSetChanged();
            ShowToast.show(NewCommunicationActivity.this, "添加成功");
        }else if ("selectUser".equals(type)){
            // "selectUser" collects into SelectInventoryMap; showSelectUser persists it under
            // "selectUserMap", and initData restores it from there.
            LogUtils.i(TAG,"selectUser :"+MyApplication.SelectInventoryMap.size());
            TongxunluBean.OrganizeListBean organizeListBean = new TongxunluBean.OrganizeListBean(dataBean.getId(), dataBean.getImuid(), dataBean.getName(), dataBean.getHead_url());
            MyApplication.SelectInventoryMap.put(dataBean.getId(), organizeListBean);
            LogUtils.i(TAG,"selectUser1 :"+MyApplication.SelectInventoryMap.size());
            selectpopMap.clear();
            Iterator<String> iterator = MyApplication.SelectInventoryMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                TongxunluBean.OrganizeListBean organizeListBean1 = MyApplication.SelectInventoryMap.get(next);
                selectpopMap.add(organizeListBean1);
            }
            newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(this, selectpopMap);
            rvListView.setAdapter(newBtnSureRVAdaspter);
            newBtnSureRVAdaspter.notifyDataSetChanged();
            ShowToast.show(NewCommunicationActivity.this, "添加成功");
        }else if ("请假筛选".equals(type)) {
            // "请假筛选" collects into SelectLeaveMap; showSelectUser returns the joined ids and names
            // through preferences with result code 3.
            LogUtils.i(TAG, "请假筛选:" + MyApplication.SelectLeaveMap.size());
            TongxunluBean.OrganizeListBean organizeListBean = new TongxunluBean.OrganizeListBean(dataBean.getId(), dataBean.getImuid(), dataBean.getName(), dataBean.getHead_url());
            MyApplication.SelectLeaveMap.put(dataBean.getId(), organizeListBean);
            LogUtils.i(TAG, "请假筛选1:" + MyApplication.SelectLeaveMap.size());
            selectpopMap.clear();
            Iterator<String> iterator = MyApplication.SelectLeaveMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                TongxunluBean.OrganizeListBean organizeListBean1 = MyApplication.SelectLeaveMap.get(next);
                selectpopMap.add(organizeListBean1);
            }
            newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(this, selectpopMap);
            rvListView.setAdapter(newBtnSureRVAdaspter);
            newBtnSureRVAdaspter.notifyDataSetChanged();
            ShowToast.show(NewCommunicationActivity.this, "添加成功");
        }else if ("JoinGroup".equals(type)){
            // "JoinGroup" collects into JoinGroupMap; showSelectUser joins these people to the
            // group named by the groupid and groupname extras.
            LogUtils.i(TAG,"JoinGroup:"+MyApplication.JoinGroupMap.size());
            TongxunluBean.OrganizeListBean organizeListBean = new TongxunluBean.OrganizeListBean(dataBean.getId(), dataBean.getImuid(), dataBean.getName(), dataBean.getHead_url());
            MyApplication.JoinGroupMap.put(dataBean.getId(), organizeListBean);
            LogUtils.i(TAG,"JoinGroup1:"+MyApplication.JoinGroupMap.size());
            selectpopMap.clear();
            Iterator<String> iterator = MyApplication.JoinGroupMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                TongxunluBean.OrganizeListBean organizeListBean1 = MyApplication.JoinGroupMap.get(next);
                selectpopMap.add(organizeListBean1);
            }
            newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(this, selectpopMap);
            rvListView.setAdapter(newBtnSureRVAdaspter);
            newBtnSureRVAdaspter.notifyDataSetChanged();
            ShowToast.show(NewCommunicationActivity.this, "添加成功");
        }else if ("UserCreaateGroup".equals(type)){
            // "UserCreaateGroup" collects into JUserCreaateGroupMap; showSelectUser adds the
            // addUid person and the current user before creating the group.
            LogUtils.i(TAG,"UserCreaateGroup"+ MyApplication.JUserCreaateGroupMap.size() );
            TongxunluBean.OrganizeListBean organizeListBean = new TongxunluBean.OrganizeListBean(dataBean.getId(), dataBean.getImuid(), dataBean.getName(), dataBean.getHead_url());
            MyApplication.JUserCreaateGroupMap.put(dataBean.getId(), organizeListBean);
            LogUtils.i(TAG,"UserCreaateGroup" + MyApplication.JUserCreaateGroupMap.size() );
            selectpopMap.clear();
            Iterator<String> iterator = MyApplication.JUserCreaateGroupMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                TongxunluBean.OrganizeListBean organizeListBean1 = MyApplication.JUserCreaateGroupMap.get(next);
                selectpopMap.add(organizeListBean1);
            }
            newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(this, selectpopMap);
            rvListView.setAdapter(newBtnSureRVAdaspter);
            newBtnSureRVAdaspter.notifyDataSetChanged();
            ShowToast.show(NewCommunicationActivity.this, "添加成功");
        }else if ("考察明细筛选人".equals(type)) {
            // "考察明细筛选人" collects into kaochaMap; showSelectUser returns the selection to
            // AttendanceActivity with result code 7 and then clears the map.
            LogUtils.i(TAG, "考察明细筛选人" + MyApplication.kaochaMap.size());
            TongxunluBean.OrganizeListBean organizeListBean = new TongxunluBean.OrganizeListBean(dataBean.getId(), dataBean.getImuid(), dataBean.getName(), dataBean.getHead_url());
            MyApplication.kaochaMap.put(dataBean.getId(), organizeListBean);
            LogUtils.i(TAG, "考察明细筛选人" + MyApplication.kaochaMap.size());
            selectpopMap.clear();
            Iterator<String> iterator = MyApplication.kaochaMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                TongxunluBean.OrganizeListBean organizeListBean1 = MyApplication.kaochaMap.get(next);
                selectpopMap.add(organizeListBean1);
            }
            newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(this, selectpopMap);
            rvListView.setAdapter(newBtnSureRVAdaspter);
            newBtnSureRVAdaspter.notifyDataSetChanged();
            ShowToast.show(NewCommunicationActivity.this, "添加成功");
        }else if ("任务指派人".equals(type)) {
            // "任务指派人" collects into renwuzhipaiMap; showSelectUser returns the selection with
            // result code 8.
            LogUtils.i(TAG, "任务指派人" + MyApplication.renwuzhipaiMap.size());
            TongxunluBean.OrganizeListBean organizeListBean = new TongxunluBean.OrganizeListBean(dataBean.getId(), dataBean.getImuid(), dataBean.getName(), dataBean.getHead_url());
            MyApplication.renwuzhipaiMap.put(dataBean.getId(), organizeListBean);
            LogUtils.i(TAG, "任务指派人" + MyApplication.renwuzhipaiMap.size());
            selectpopMap.clear();
            Iterator<String> iterator = MyApplication.renwuzhipaiMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                TongxunluBean.OrganizeListBean organizeListBean1 = MyApplication.renwuzhipaiMap.get(next);
                selectpopMap.add(organizeListBean1);
            }
            newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(this, selectpopMap);
            rvListView.setAdapter(newBtnSureRVAdaspter);
            newBtnSureRVAdaspter.notifyDataSetChanged();
            ShowToast.show(NewCommunicationActivity.this, "添加成功");
        }else if ("任务执行人".equals(type)) {
            // "任务执行人" collects into renwuzhixingMap; showSelectUser returns the selection with
            // result code 9.
            LogUtils.i(TAG, "任务执行人" + MyApplication.renwuzhixingMap.size());
            TongxunluBean.OrganizeListBean organizeListBean = new TongxunluBean.OrganizeListBean(dataBean.getId(), dataBean.getImuid(), dataBean.getName(), dataBean.getHead_url());
            MyApplication.renwuzhixingMap.put(dataBean.getId(), organizeListBean);
            LogUtils.i(TAG, "任务执行人" + MyApplication.renwuzhixingMap.size());
            selectpopMap.clear();
            Iterator<String> iterator = MyApplication.renwuzhixingMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                TongxunluBean.OrganizeListBean organizeListBean1 = MyApplication.renwuzhixingMap.get(next);
                selectpopMap.add(organizeListBean1);
            }
            newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(this, selectpopMap);
            rvListView.setAdapter(newBtnSureRVAdaspter);
            newBtnSureRVAdaspter.notifyDataSetChanged();
            ShowToast.show(NewCommunicationActivity.this, "添加成功");
        }else if ("selectOtherPerson".equals(type)) {
            // "selectOtherPerson" collects into selectOtherPersonMap; on confirm, showSelectUser
            // may ask the server via shaixuanOrg whether these people already belong to another
            // attendance group.
            LogUtils.i(TAG, "selectOtherPerson " + MyApplication.selectOtherPersonMap.size());
            TongxunluBean.OrganizeListBean organizeListBean = new TongxunluBean.OrganizeListBean(dataBean.getId(), dataBean.getImuid(), dataBean.getName(), dataBean.getHead_url());
            MyApplication.selectOtherPersonMap.put(dataBean.getId(), organizeListBean);
            LogUtils.i(TAG, "selectOtherPerson " + MyApplication.selectOtherPersonMap.size());
            selectpopMap.clear();
            Iterator<String> iterator = MyApplication.selectOtherPersonMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                TongxunluBean.OrganizeListBean organizeListBean1 = MyApplication.selectOtherPersonMap.get(next);
                selectpopMap.add(organizeListBean1);
            }
            newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(this, selectpopMap);
            rvListView.setAdapter(newBtnSureRVAdaspter);
            newBtnSureRVAdaspter.notifyDataSetChanged();
            ShowToast.show(NewCommunicationActivity.this, "添加成功");
        }else if ("selectNoPerson".equals(type)) {
            // "selectNoPerson" collects into selectNOPersonMap; on confirm, showSelectUser returns
            // it with result code 15.
            LogUtils.i(TAG, "selectNoPerson :" + MyApplication.selectNOPersonMap.size());
            TongxunluBean.OrganizeListBean organizeListBean = new TongxunluBean.OrganizeListBean(dataBean.getId(), dataBean.getImuid(), dataBean.getName(), dataBean.getHead_url());
            MyApplication.selectNOPersonMap.put(dataBean.getId(), organizeListBean);
            LogUtils.i(TAG, "selectNoPerson :" + MyApplication.selectNOPersonMap.size());
            selectpopMap.clear();
            Iterator<String> iterator = MyApplication.selectNOPersonMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                TongxunluBean.OrganizeListBean organizeListBean1 = MyApplication.selectNOPersonMap.get(next);
                selectpopMap.add(organizeListBean1);
            }
            newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(this, selectpopMap);
            rvListView.setAdapter(newBtnSureRVAdaspter);
            newBtnSureRVAdaspter.notifyDataSetChanged();
            ShowToast.show(NewCommunicationActivity.this, "添加成功");

        }else if ("selectChargePerson".equals(type)) {
            // "selectChargePerson" collects into selectChargePersonMap; on confirm, showSelectUser
            // returns it with result code 16.
            LogUtils.i(TAG, "selectChargePerson :" + MyApplication.selectChargePersonMap.size());
            TongxunluBean.OrganizeListBean organizeListBean = new TongxunluBean.OrganizeListBean(dataBean.getId(), dataBean.getImuid(), dataBean.getName(), dataBean.getHead_url());
            MyApplication.selectChargePersonMap.put(dataBean.getId(), organizeListBean);
            LogUtils.i(TAG, "selectChargePerson :" + MyApplication.selectChargePersonMap.size());
            selectpopMap.clear();
            Iterator<String> iterator = MyApplication.selectChargePersonMap.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                TongxunluBean.OrganizeListBean organizeListBean1 = MyApplication.selectChargePersonMap.get(next);
                selectpopMap.add(organizeListBean1);
            }
            newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(this, selectpopMap);
            rvListView.setAdapter(newBtnSureRVAdaspter);
            newBtnSureRVAdaspter.notifyDataSetChanged();
            ShowToast.show(NewCommunicationActivity.this, "添加成功");
        }
    }

    /**
     * Sets the header and back button, lays out the strip horizontally, shows the confirm bar only
     * when showSelect is true, restores any saved selection for the two persisted types and then
     * attaches the strip adapter.
     */
    private void initData() {
        tvTitle.setText("组织结构");
        ivBack.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvListView.setLayoutManager(linearLayoutManager);
        // Passing the field to its own setter leaves it unchanged; the layout manager set just
        // above is what configures the strip.
        setRvListView(rvListView);
        if (showSelect) {
            newRlSure.setVisibility(View.VISIBLE);
        } else {
            newRlSure.setVisibility(View.GONE);
        }
        // "selectEventUser" reloads its saved selection through getSpMap. That refills both
        // MyApplication.SelectMap and selectpopMap, so the strip and later confirms start from the
        // last confirmed choice.
        if (type.equals("selectEventUser")) {
            getSpMap("selectEventUserMap", MyApplication.SelectMap);
        }else if (type.equals("selectUser")){
            // "selectUser" does the same restore inline with the "selectUserMap" key and
            // SelectInventoryMap. The nested null check repeats the outer one, and each
            // getHashMapData call reads preferences again.
            if (PreferenceUtils.getHashMapData(NewCommunicationActivity.this, "selectUserMap", TongxunluBean.OrganizeListBean.class)!= null){
                if (PreferenceUtils.getHashMapData(NewCommunicationActivity.this, "selectUserMap",TongxunluBean.OrganizeListBean.class)!=null){
                    LogUtils.i(TAG,"initData---"+PreferenceUtils.getHashMapData(NewCommunicationActivity.this, "selectUserMap",
                            TongxunluBean.OrganizeListBean.class).toString());
                    selectpopMap.clear();
                    Iterator<String> iterator = PreferenceUtils.getHashMapData(NewCommunicationActivity.this, "selectUserMap",TongxunluBean.OrganizeListBean.class).keySet().iterator();
                    // The shared map is replaced rather than merged, so entries left over from
                    // another screen are dropped in favour of the saved copy.
                    MyApplication.SelectInventoryMap.clear();
                    MyApplication.SelectInventoryMap.putAll( PreferenceUtils.getHashMapData(NewCommunicationActivity.this, "selectUserMap",TongxunluBean.OrganizeListBean.class));
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        selectpopMap.add(PreferenceUtils.getHashMapData(NewCommunicationActivity.this, "selectUserMap",TongxunluBean.OrganizeListBean.class).get(next));
                    }
                    LogUtils.i(TAG,"initData1-"+PreferenceUtils.getHashMapData(NewCommunicationActivity.this, "selectUserMap",TongxunluBean.OrganizeListBean.class).toString()+"斤斤计较");
                }
            }
        }



        LogUtils.i(TAG, "这是选择的人的组" + selectpopMap.toString());
        // The adapter is attached for every type. For types that restore nothing, selectpopMap is
        // still empty here and the strip starts blank.
        newBtnSureRVAdaspter = new NewBtnSureRVAdaspter(NewCommunicationActivity.this, selectpopMap);
        rvListView.setAdapter(newBtnSureRVAdaspter);
        newBtnSureRVAdaspter.notifyDataSetChanged();
        // Scrolls so the last chosen person is visible: with 3 people it scrolls to position 2.
        // With none the requested position is -1.
        rvListView.scrollToPosition(newBtnSureRVAdaspter.getItemCount() - 1);
    }

    /**
     * Loads the map saved under key from preferences. If one exists, selectMap's contents are
     * replaced with it and selectpopMap is refilled with its values. If nothing is saved, both
     * stay as they were.
     */
    private void getSpMap(String key, Map<String, TongxunluBean.OrganizeListBean> selectMap) {
        if (PreferenceUtils.getHashMapData(NewCommunicationActivity.this, key, TongxunluBean.OrganizeListBean.class) != null) {
            LogUtils.i(TAG, "这是sp的map22" + PreferenceUtils.getHashMapData(NewCommunicationActivity.this, key, TongxunluBean.OrganizeListBean.class).toString());
            selectpopMap.clear();
            Iterator<String> iterator = PreferenceUtils.getHashMapData(NewCommunicationActivity.this, key, TongxunluBean.OrganizeListBean.class).keySet().iterator();
            selectMap.clear();
            selectMap.putAll(PreferenceUtils.getHashMapData(NewCommunicationActivity.this, key, TongxunluBean.OrganizeListBean.class));
            while (iterator.hasNext()) {
                String next = iterator.next();
                selectpopMap.add(PreferenceUtils.getHashMapData(NewCommunicationActivity.this, key, TongxunluBean.OrganizeListBean.class).get(next));
            }
        }
    }


    /**
     * Accessors for the strip view. The getter is public and can be called from outside this
     * class.
     */
    public RecyclerView getRvListView() {
        return rvListView;
    }

    public void setRvListView(RecyclerView rvListView) {
        this.rvListView = rvListView;
    }

    /**
     * Handles the back row, the confirm text and the search clear text. Clicks on any other view
     * fall through the switch without action.
     */
    @OnClick({R.id.rl_back, R.id.new_tv_sure,R.id.text_search_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // The keyboard is hidden before leaving so it does not stay over the previous
                // screen.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    //强制收起键盘
                    inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                // Leaving by the back row sends an empty selection to callers that expect a
                // result, using the same result code the confirm path uses for that type. For
                // example, "selectTaskUser" returns code 6 with empty taskUid and taskName.
                if("selectTaskUser".equals(type)){
                    Intent intent = new Intent();
                    intent.setClass(NewCommunicationActivity.this, EventReportActivity.class);
                    intent.putExtra("taskUid", "");
                    intent.putExtra("taskName", "");
                    setResult(6, intent);
                    finish();
                }else if("LeaveShaixuan".equals(type)){
                    Intent intent = new Intent();
                    intent.setClass(NewCommunicationActivity.this, LeaveListActivity.class);
                    intent.putExtra("selectUid", "");
                    intent.putExtra("selectName", "");
                    setResult(3, intent);
                    finish();
                } else if ("考察明细筛选人".equals(type)){
                    //返回空值
                    Intent intent = new Intent();
                    intent.setClass(NewCommunicationActivity.this, AttendanceActivity.class);
                    intent.putExtra("selectUid", "");
                    intent.putExtra("selectName", "");
                    setResult(7, intent);
                    finish();
                } else if ("检查工作".equals(type)){
                    Intent intent = new Intent(NewCommunicationActivity.this,EventStatisticsActivity.class);
                    intent.putExtra("type","里程统计").putExtra("dataTime",dataTime.trim()).putExtra("dataStatus",dataStatus);
                    startActivity(intent);
                    finish();
                }else if ("轨迹分析".equals(type)){
                    startActivity(new Intent(NewCommunicationActivity.this, InspectionActivity.class));
                    finish();
                }else if("任务指派人".equals(type)){
                    Intent intent = new Intent();
                    intent.setClass(NewCommunicationActivity.this, AllTasksListActivity.class);
                    intent.putExtra("selectUid", "");
                    intent.putExtra("selectName", "");
                    setResult(8, intent);
                    finish();
                }else if("任务执行人".equals(type)){
                    Intent intent = new Intent();
                    intent.setClass(NewCommunicationActivity.this, AllTasksListActivity.class);
                    intent.putExtra("selectUid", "");
                    intent.putExtra("selectName", "");
                    setResult(9, intent);
                    finish();
                }else if ("添加审批人".equals(type)){
                    Intent intent = new Intent();
                    intent.setClass(NewCommunicationActivity.this, LeaveAddApprovalActivity.class);
                    intent.putExtra("selectUid", "");
                    intent.putExtra("selectName", "");
                    intent.putExtra("selectUrl", "");
                    intent.putExtra("selectJob", "");
                    setResult(10, intent);
                    finish();
                }else if ("selectOtherPerson".equals(type)){
                    Intent intent = new Intent();
                    intent.setClass(NewCommunicationActivity.this, AddNewGroupActivity.class);
                    intent.putExtra("selectUid", "");
                    intent.putExtra("selectName", "");
                    intent.putExtra("shaixuanid", "");
                    setResult(14, intent);
                    MyApplication.selectOtherPersonMap.clear();
                    finish();
                }else if ("selectNoPerson".equals(type)){
                    Intent intent = new Intent();
                    intent.setClass(NewCommunicationActivity.this, AddNewGroupActivity.class);
                    intent.putExtra("selectUid", "");
                    intent.putExtra("selectName", "");
                    setResult(15, intent);
                    MyApplication.selectNOPersonMap.clear();
                    finish();
                }else if ("selectChargePerson".equals(type)){
                    Intent intent = new Intent();
                    intent.setClass(NewCommunicationActivity.this, AddNewGroupActivity.class);
                    intent.putExtra("selectUid", "");
                    intent.putExtra("selectName", "");
                    setResult(16, intent);
                    MyApplication.selectChargePersonMap.clear();
                    finish();
                }else if ("JoinGroup".equals(type)){
                    MyApplication.JoinGroupMap.clear();
                    finish();
                }
                // Reached for every type, including those with no branch above, so the back row
                // always closes the screen.
                finish();
                break;
            case R.id.new_tv_sure:
                // Confirm hands the collected selection to showSelectUser, which decides per type
                // what to return or send.
                showSelectUser();
                break;
            case R.id.text_search_dismiss:
                // Clearing the search text does not close a result popup that is already open.
                editSearch.setText("");
                InputMethodManager inputMethodManager1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager1.isActive()) {
                    //强制收起键盘
                    inputMethodManager1.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }

                break;
        }
    }



    /**
     * Turns the current type's shared map into comma-separated id and name strings and acts on
     * them. The trailing comma is cut off with substring: ids "12" and "34" build "12,34," and
     * become "12,34". TextUtils.isEmpty on the buffer is the empty-selection test; when it passes,
     * most types show a "nobody selected" toast and stay open.
     */
    private void showSelectUser() {
        if ("creatGroup".equals(type)) {
            // For "creatGroup" the outer buffers are rebound to the inner ones inside the loop, so
            // they stay empty when the map is empty. This branch joins each person's Imuid, not
            // the map key.
            StringBuffer suidBuffer = new StringBuffer();
            StringBuffer sNameBuffer = new StringBuffer();
            if (MyApplication.creatGroupMap != null) {
                StringBuffer suid = new StringBuffer();
                StringBuffer sName = new StringBuffer();
                Iterator<String> iterator = MyApplication.creatGroupMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    TongxunluBean.OrganizeListBean bean = MyApplication.creatGroupMap.get(next);
                    sNameBuffer = sName.append(bean.getName() + ",");
                    suidBuffer = suid.append(bean.getImuid() + ",");
                }
            }
            if (!TextUtils.isEmpty(suidBuffer)) {
                String selectUid = suidBuffer.substring(0, suidBuffer.length() - 1);
                String selectName = sNameBuffer.substring(0, sNameBuffer.length() - 1);
                LogUtils.i(TAG, "选择的id---" + selectUid);
                LogUtils.i(TAG, "选择的姓名---" + selectName);
                // The signed-in user's real name and Imuid are appended, so the group always
                // includes its creator. The organize argument is fixed at "-1".
                selectName += "," +PreferenceUtils.getString(this,UserSP.REALNAME,"") ;
                selectUid += "," +PreferenceUtils.getString(this,UserSP.Imuid,"") ;
                createGroup(selectName, selectUid, "-1");
            } else {
                ShowToast.show(NewCommunicationActivity.this, "您没有选中任何人,请重新选择");
            }
        }else if ("addUser".equals(type)) {
            // "addUser" joins the map keys, which are the person ids from the search results, and
            // sends only the ids to addrequst; the joined names are only logged.
            StringBuffer suidBuffer = new StringBuffer();
            StringBuffer sNameBuffer = new StringBuffer();
            if (MyApplication.SelectaddUserMap != null) {
                StringBuffer suid = new StringBuffer();
                StringBuffer sName = new StringBuffer();
                Iterator<String> iterator = MyApplication.SelectaddUserMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    suidBuffer = suid.append(next + ",");
                    TongxunluBean.OrganizeListBean bean = MyApplication.SelectaddUserMap.get(next);
                    sNameBuffer = sName.append(bean.getName() + ",");
                }
            }
            if (!TextUtils.isEmpty(suidBuffer)) {
                String selectUid = suidBuffer.substring(0, suidBuffer.length() - 1);
                String selectName = sNameBuffer.substring(0, sNameBuffer.length() - 1);
                LogUtils.i(TAG, "选择的id---" + selectUid);
                LogUtils.i(TAG, "选择的姓名---" + selectName);
                addrequst(selectUid);
            } else {
                ShowToast.show(NewCommunicationActivity.this, "您没有选中任何人,请重新选择");
            }
        } else if ("selectEventUser".equals(type)) {
            StringBuffer suidBuffer = new StringBuffer();
            StringBuffer sNameBuffer = new StringBuffer();
            // SetSpmap persists SelectMap under "selectEventUserMap" and returns the filled
            // buffers, which are read back through its getters.
            SetSpmap setSpmap = new SetSpmap(suidBuffer, sNameBuffer).invoke(MyApplication.SelectMap, "selectEventUserMap");
            suidBuffer = setSpmap.getSuidBuffer();
            sNameBuffer = setSpmap.getsNameBuffer();
            if (!TextUtils.isEmpty(suidBuffer)) {
                String selectUid = suidBuffer.substring(0, suidBuffer.length() - 1);
                String selectName = sNameBuffer.substring(0, sNameBuffer.length() - 1);
                LogUtils.i(TAG, "选择的id---" + selectUid);
                LogUtils.i(TAG, "选择的姓名---" + selectName);
                //选择人后返回值
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, EventReportActivity.class);
                // The chosen ids and names travel back through preferences under selectEventId and
                // selectEventName. The result intent for code 5 carries no extras.
                PreferenceUtils.setString(NewCommunicationActivity.this, UserSP.selectEventId, selectUid);
                PreferenceUtils.setString(NewCommunicationActivity.this, UserSP.selectEventName, selectName);
                setResult(5, intent);
                finish();
            } else {
                ShowToast.show(NewCommunicationActivity.this, "您没有选中任何人,请重新选择");
            }
        }else if ("selectUser".equals(type)){
            StringBuffer suidBuffer = new StringBuffer();
            StringBuffer sNameBuffer = new StringBuffer();
            // The map is persisted under "selectUserMap" only when it has entries. An empty map
            // leaves the earlier saved copy in place and shows the no-selection toast.
            if (MyApplication.SelectInventoryMap !=null){
                if (MyApplication.SelectInventoryMap.size()!=0){
                    StringBuffer suid = new StringBuffer();
                    StringBuffer sName = new StringBuffer();
                    PreferenceUtils.putHashMapData(NewCommunicationActivity.this, "selectUserMap", MyApplication.SelectInventoryMap);
                    Iterator<String> iterator = MyApplication.SelectInventoryMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        suidBuffer = suid.append(next + ",");
                        TongxunluBean.OrganizeListBean bean = MyApplication.SelectInventoryMap.get(next);
                        sNameBuffer = sName.append(bean.getName() + ",");
                    }
                    LogUtils.i(TAG,"这是sp的map-11-www--"+PreferenceUtils.getHashMapData(NewCommunicationActivity.this, "selectUserMap",
                            TongxunluBean.OrganizeListBean.class).toString());
                }
            }else if (PreferenceUtils.getHashMapData(NewCommunicationActivity.this, "selectUserMap", TongxunluBean.OrganizeListBean.class)!= null){
                // This path is reached only when SelectInventoryMap is null, and it iterates that
                // same map.
                if (PreferenceUtils.getHashMapData(NewCommunicationActivity.this, "selectUserMap",TongxunluBean.OrganizeListBean.class).size()!=0){
                    StringBuffer suid = new StringBuffer();
                    StringBuffer sName = new StringBuffer();
                    Iterator<String> iterator = MyApplication.SelectInventoryMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        suidBuffer = suid.append(next + ",");
                        TongxunluBean.OrganizeListBean bean = MyApplication.SelectInventoryMap.get(next);
                        sNameBuffer = sName.append(bean.getName() + ",");
                    }
                    LogUtils.i(TAG,"这是sp的map-11-www--"+PreferenceUtils.getHashMapData(NewCommunicationActivity.this, "selectUserMap",
                            TongxunluBean.OrganizeListBean.class).toString()+"斤斤计较");
                }
            }
            if (!TextUtils.isEmpty(suidBuffer)) {
                String selectUid = suidBuffer.substring(0, suidBuffer.length() - 1);
                String selectName = sNameBuffer.substring(0, sNameBuffer.length() - 1);
                LogUtils.i(TAG, "选择的id---" + selectUid);
                LogUtils.i(TAG, "选择的姓名---" + selectName);
                //选择人后返回值
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, InventoryCommitActivity.class);
                // "selectUser" returns through preferences under selectUserId and selectUserName
                // with result code 10, the same code used by "添加审批人" in getShowType.
                PreferenceUtils.setString(NewCommunicationActivity.this, UserSP.selectUserId, selectUid);
                PreferenceUtils.setString(NewCommunicationActivity.this, UserSP.selectUserName, selectName);
                setResult(10, intent);
                finish();
            } else {
                ShowToast.show(NewCommunicationActivity.this, "您没有选中任何人,请重新选择");
            }
        }else if ("请假筛选".equals(type)) {
            StringBuffer suidBuffer = new StringBuffer();
            StringBuffer sNameBuffer = new StringBuffer();
            if (MyApplication.SelectLeaveMap != null) {
                StringBuffer suid = new StringBuffer();
                StringBuffer sName = new StringBuffer();
                Iterator<String> iterator = MyApplication.SelectLeaveMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    suidBuffer = suid.append(next + ",");
                    TongxunluBean.OrganizeListBean bean = MyApplication.SelectLeaveMap.get(next);
                    sNameBuffer = sName.append(bean.getName() + ",");
                }
            }
            if (!TextUtils.isEmpty(suidBuffer)) {
                String selectUid = suidBuffer.substring(0, suidBuffer.length() - 1);
                String selectName = sNameBuffer.substring(0, sNameBuffer.length() - 1);
                LogUtils.i(TAG, "选择的id---" + selectUid);
                LogUtils.i(TAG, "选择的姓名---" + selectName);
                //选择人后返回值
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, LeaveListActivity.class);

                // "请假筛选" returns through preferences under selectId and selectName with result
                // code 3; the intent carries no extras.
                PreferenceUtils.setString(NewCommunicationActivity.this, UserSP.selectId, selectUid);
                PreferenceUtils.setString(NewCommunicationActivity.this, UserSP.selectName, selectName);
                setResult(3, intent);
                finish();
            } else {
                ShowToast.show(NewCommunicationActivity.this, "您没有选中任何人,请重新选择");
            }
        }else if("JoinGroup".equals(type)){
            StringBuffer suidBuffer = new StringBuffer();
            StringBuffer sNameBuffer = new StringBuffer();
            if (MyApplication.JoinGroupMap != null) {
                StringBuffer suid = new StringBuffer();
                StringBuffer sName = new StringBuffer();
                Iterator<String> iterator = MyApplication.JoinGroupMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    TongxunluBean.OrganizeListBean bean = MyApplication.JoinGroupMap.get(next);
                    sNameBuffer = sName.append(bean.getName() + ",");
                    // Like "creatGroup", "JoinGroup" joins Imuid values, not map keys. The target
                    // group comes from the groupid and groupname extras at confirm time.
                    suidBuffer = suid.append(bean.getImuid() + ",");
                }
            }
            if (!TextUtils.isEmpty(suidBuffer)) {
                String selectUid = suidBuffer.substring(0, suidBuffer.length() - 1);
                String selectName = sNameBuffer.substring(0, sNameBuffer.length() - 1);
                LogUtils.i(TAG, "选择的id---" + selectUid);
                LogUtils.i(TAG, "选择的姓名---" + selectName);
                String groupid = getIntent().getStringExtra("groupid");
                String groupname = getIntent().getStringExtra("groupname");
                joingroup(selectUid, groupid, groupname);
            } else {
                ShowToast.show(NewCommunicationActivity.this, "您没有选中任何人,请重新选择");
            }



        }else if("UserCreaateGroup".equals(type)){
            StringBuffer suidBuffer = new StringBuffer();
            StringBuffer sNameBuffer = new StringBuffer();
            if (MyApplication.JUserCreaateGroupMap != null) {
                StringBuffer suid = new StringBuffer();
                StringBuffer sName = new StringBuffer();
                Iterator<String> iterator = MyApplication.JUserCreaateGroupMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    suidBuffer = suid.append(next + ",");
                    TongxunluBean.OrganizeListBean bean = MyApplication.JUserCreaateGroupMap.get(next);
                    sNameBuffer = sName.append(bean.getName() + ",");
                }
            }
            if (!TextUtils.isEmpty(suidBuffer)) {
                String selectUid = suidBuffer.substring(0, suidBuffer.length() - 1);
                String selectName = sNameBuffer.substring(0, sNameBuffer.length() - 1);
                LogUtils.i(TAG, "选择的id---" + selectUid);
                LogUtils.i(TAG, "选择的姓名---" + selectName);
                // The extra member is taken from the launching intent, and the current user is
                // added last. Selected "a,b" with addUid "c" and own Imuid "d" gives "a,b,c,d",
                // with names built in the same order.
                addUid = getIntent().getStringExtra("addUid");
                addName = getIntent().getStringExtra("addName");
                selectUid = selectUid + "," +addUid+","+ PreferenceUtils.getString(this,UserSP.Imuid,"") ;
                selectName = selectName +","+addName +","+ PreferenceUtils.getString(this,UserSP.REALNAME,"") ;
                createGroup(selectName, selectUid, "-1");
            } else {
                ShowToast.show(NewCommunicationActivity.this, "您没有选中任何人,请重新选择");
            }
        }else if ("考察明细筛选人".equals(type)) {
            StringBuffer suidBuffer = new StringBuffer();
            StringBuffer sNameBuffer = new StringBuffer();
            if (MyApplication.kaochaMap != null) {
                StringBuffer suid = new StringBuffer();
                StringBuffer sName = new StringBuffer();
                Iterator<String> iterator = MyApplication.kaochaMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    suidBuffer = suid.append(next + ",");
                    TongxunluBean.OrganizeListBean bean = MyApplication.kaochaMap.get(next);
                    sNameBuffer = sName.append(bean.getName() + ",");
                }
            }
            if (!TextUtils.isEmpty(suidBuffer)) {
                String selectUid = suidBuffer.substring(0, suidBuffer.length() - 1);
                String selectName = sNameBuffer.substring(0, sNameBuffer.length() - 1);
                LogUtils.i(TAG, "选择的id---" + selectUid);
                LogUtils.i(TAG, "选择的姓名---" + selectName);
                //选择人后返回值
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, AttendanceActivity.class);
                // "考察明细筛选人" returns ids and names as extras with code 7 and clears kaochaMap
                // first, so the next visit starts empty.
                intent.putExtra("selectUid", selectUid);
                intent.putExtra("selectName", selectName);
                setResult(7, intent);
                MyApplication.kaochaMap.clear();
                finish();
            } else {
                ShowToast.show(NewCommunicationActivity.this, "您没有选中任何人,请重新选择");
            }
        }else if ("任务指派人".equals(type)) {
            StringBuffer suidBuffer = new StringBuffer();
            StringBuffer sNameBuffer = new StringBuffer();
            if (MyApplication.renwuzhipaiMap != null) {
                StringBuffer suid = new StringBuffer();
                StringBuffer sName = new StringBuffer();
                Iterator<String> iterator = MyApplication.renwuzhipaiMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    suidBuffer = suid.append(next + ",");
                    TongxunluBean.OrganizeListBean bean = MyApplication.renwuzhipaiMap.get(next);
                    sNameBuffer = sName.append(bean.getName() + ",");
                }
            }
            if (!TextUtils.isEmpty(suidBuffer)) {
                String selectUid = suidBuffer.substring(0, suidBuffer.length() - 1);
                String selectName = sNameBuffer.substring(0, sNameBuffer.length() - 1);
                LogUtils.i(TAG, "选择的id---" + selectUid);
                LogUtils.i(TAG, "选择的姓名---" + selectName);
                //选择人后返回值
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, AllTasksListActivity.class);
                // The two task types return extras with codes 8 and 9 and leave their maps filled,
                // so reopening the picker shows the earlier choice.
                intent.putExtra("selectUid", selectUid);
                intent.putExtra("selectName", selectName);
                setResult(8, intent);
                finish();
            } else {
                ShowToast.show(NewCommunicationActivity.this, "您没有选中任何人,请重新选择");
            }
        }else if ("任务执行人".equals(type)) {
            StringBuffer suidBuffer = new StringBuffer();
            StringBuffer sNameBuffer = new StringBuffer();
            if (MyApplication.renwuzhixingMap != null) {
                StringBuffer suid = new StringBuffer();
                StringBuffer sName = new StringBuffer();
                Iterator<String> iterator = MyApplication.renwuzhixingMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    suidBuffer = suid.append(next + ",");
                    TongxunluBean.OrganizeListBean bean = MyApplication.renwuzhixingMap.get(next);
                    sNameBuffer = sName.append(bean.getName() + ",");
                }
            }
            if (!TextUtils.isEmpty(suidBuffer)) {
                String selectUid = suidBuffer.substring(0, suidBuffer.length() - 1);
                String selectName = sNameBuffer.substring(0, sNameBuffer.length() - 1);
                LogUtils.i(TAG, "选择的id---" + selectUid);
                LogUtils.i(TAG, "选择的姓名---" + selectName);
                //选择人后返回值
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, AllTasksListActivity.class);
                intent.putExtra("selectUid", selectUid);
                intent.putExtra("selectName", selectName);
                setResult(9, intent);
                finish();
            } else {
                ShowToast.show(NewCommunicationActivity.this, "您没有选中任何人,请重新选择");
            }
        }else if ("selectOtherPerson".equals(type)) {
            StringBuffer suidBuffer = new StringBuffer();
            StringBuffer sNameBuffer = new StringBuffer();
            if (MyApplication.selectOtherPersonMap != null) {
                // "selectOtherPerson" with a non-empty map records the joined ids in
                // MyApplication.selectOthernonePersonId. It checks with the server only when the
                // "jointype" extra is "1", with no gid, or "2", with the "gid" extra. For any
                // other jointype the screen simply stays open.
                if (MyApplication.selectOtherPersonMap.size()!=0){
                    StringBuffer suid = new StringBuffer();
                    StringBuffer sName = new StringBuffer();
                    Iterator<String> iterator = MyApplication.selectOtherPersonMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        suidBuffer = suid.append(next + ",");
                        TongxunluBean.OrganizeListBean bean = MyApplication.selectOtherPersonMap.get(next);
                        sNameBuffer = sName.append(bean.getName() + ",");
                    }
                    if (!TextUtils.isEmpty(suidBuffer)) {
                        String selectUid = suidBuffer.substring(0, suidBuffer.length() - 1);
                        String selectName = sNameBuffer.substring(0, sNameBuffer.length() - 1);
                        LogUtils.i(TAG, "选择的id---22-" + selectUid);
                        LogUtils.i(TAG, "选择的姓名-222--" + selectName);
                           //判断是否在其他考勤组
                        String jointype = getIntent().getStringExtra("jointype");
                        if (!TextUtils.isEmpty(jointype)){
                            if (jointype.equals("1")){
                                shaixuanOrg(selectUid,selectName,"");
                            }else if (jointype.equals("2")){
                                String gid = getIntent().getStringExtra("gid");
                                shaixuanOrg(selectUid,selectName,gid);
                            }
                        }
                        MyApplication.selectOthernonePersonId = selectUid;

                    }
                }else {
                    // An empty map counts as choosing nobody: the stored id string is reset to ""
                    // and code 14 is returned with empty extras, so the caller can drop its
                    // previous selection.
                    ShowToast.show(this,"没有选中任何人");
                    MyApplication.selectChargePersonMap.clear();
                    MyApplication.selectOthernonePersonId = "";
                    Intent intent = new Intent();
                    intent.setClass(NewCommunicationActivity.this, AddNewGroupActivity.class);
                    intent.putExtra("selectUid", "");
                    intent.putExtra("selectName", "");
                    intent.putExtra("shaixuanid", "");
                    setResult(14, intent);
                    finish();
                }
            }else {
                ShowToast.show(this,"没有选中任何人");

            }

        }else if ("selectNoPerson".equals(type)) {
            StringBuffer suidBuffer = new StringBuffer();
            StringBuffer sNameBuffer = new StringBuffer();
            if (MyApplication.selectNOPersonMap != null) {
                StringBuffer suid = new StringBuffer();
                StringBuffer sName = new StringBuffer();
                Iterator<String> iterator = MyApplication.selectNOPersonMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    suidBuffer = suid.append(next + ",");
                    TongxunluBean.OrganizeListBean bean = MyApplication.selectNOPersonMap.get(next);
                    sNameBuffer = sName.append(bean.getName() + ",");
                }
            }

            if (!TextUtils.isEmpty(suidBuffer)) {
                String selectUid = suidBuffer.substring(0, suidBuffer.length() - 1);
                String selectName = sNameBuffer.substring(0, sNameBuffer.length() - 1);
                LogUtils.i(TAG, "选择的id---22-" + selectUid);
                LogUtils.i(TAG, "选择的姓名-222--" + selectName);
                // "selectNoPerson" stores the joined ids in MyApplication.selectNoNonoPersonId and
                // returns code 15 with ids and names. When nothing is chosen it clears the map,
                // resets the id to "" and returns code 15 with empty extras.
                MyApplication.selectNoNonoPersonId = selectUid;
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, AddNewGroupActivity.class);
                intent.putExtra("selectUid", selectUid);
                intent.putExtra("selectName", selectName);
                setResult(15, intent);
                finish();
            }else {
                ShowToast.show(this,"没有选中任何人");
                MyApplication.selectNOPersonMap.clear();
                MyApplication.selectNoNonoPersonId = "";
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, AddNewGroupActivity.class);
                intent.putExtra("selectUid", "");
                intent.putExtra("selectName", "");
                setResult(15, intent);
                finish();
            }
        }else if ("selectChargePerson".equals(type)) {
            StringBuffer suidBuffer = new StringBuffer();
            StringBuffer sNameBuffer = new StringBuffer();
            if (MyApplication.selectChargePersonMap != null) {
                StringBuffer suid = new StringBuffer();
                StringBuffer sName = new StringBuffer();
                Iterator<String> iterator = MyApplication.selectChargePersonMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    suidBuffer = suid.append(next + ",");
                    TongxunluBean.OrganizeListBean bean = MyApplication.selectChargePersonMap.get(next);
                    sNameBuffer = sName.append(bean.getName() + ",");
                }
            }

            // "selectChargePerson" returns code 16 with ids and names. Unlike the two types above,
            // an empty choice only shows a toast and stays open.
            if (!TextUtils.isEmpty(suidBuffer)) {
                String selectUid = suidBuffer.substring(0, suidBuffer.length() - 1);
                String selectName = sNameBuffer.substring(0, sNameBuffer.length() - 1);
                LogUtils.i(TAG, "选择的id---22-" + selectUid);
                LogUtils.i(TAG, "选择的姓名-222--" + selectName);
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, AddNewGroupActivity.class);
                intent.putExtra("selectUid", selectUid);
                intent.putExtra("selectName", selectName);
                setResult(16, intent);
                finish();
            } else {
                ShowToast.show(this, "没有选中任何人");
            }
        } else if ("LeaveShaixuan".equals(type)) {
            // The buffers are created empty and nothing is appended to them, so this branch goes
            // straight to the no-selection toast.
            StringBuffer suidBuffer = new StringBuffer();
            StringBuffer sNameBuffer = new StringBuffer();
            if (!TextUtils.isEmpty(suidBuffer)) {
                String selectUid = suidBuffer.substring(0, suidBuffer.length() - 1);
                String selectName = sNameBuffer.substring(0, sNameBuffer.length() - 1);
                LogUtils.i(TAG, "选择的id---" + selectUid);
                LogUtils.i(TAG, "选择的姓名---" + selectName);
                //选择人后返回值
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, LeaveListActivity.class);
                intent.putExtra("selectUid", selectUid);
                intent.putExtra("selectName", selectName);
                setResult(3, intent);
                finish();
            } else {
                ShowToast.show(NewCommunicationActivity.this, "您没有选中任何人,请重新选择");
            }
        }
    }

    /**
     * Fetches the user's group list and, on status 1, wires RongIM to it before opening the new
     * chat. createGroup's chain calls it after the sync step, and it opens the chat with the time
     * field, not stime, which is only logged.
     */
    private void getAllGroupRequest(String sbname, String stime) {
        String url = "http://oa-server.example/" +
                "index.php?s=App/Message/getGroupList/uid/" +
                PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d(TAG, "失败----" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d(TAG, response.toString());
                Gson gson = new Gson();
                AllGroupBean allGroupBean = gson.fromJson(response, AllGroupBean.class);
                List<AllGroupBean.GrouplistBean> grouplist = allGroupBean.getGrouplist();
                // The shared grouplist is replaced only when the reply contains a list. A missing
                // list leaves the old one in place.
                if (grouplist != null) {
                    MyApplication.grouplist.clear();
                    MyApplication.grouplist.addAll(grouplist);
                }
                int status = allGroupBean.getStatus();
                if (status == 1) {
                    // The provider resolves a group id by a linear search of the list from this
                    // reply. A group without a head URL gets an empty Uri, and an unknown id
                    // returns null.
                    RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
                        @Override
                        public Group getGroupInfo(String s) {
                            if (grouplist != null) {
                                for (AllGroupBean.GrouplistBean grouplistBean : grouplist) {
                                    if (grouplistBean.getGroupid().equals(s)) {
                                        if (TextUtils.isEmpty(grouplistBean.getHead_url())) {
                                            return new Group(grouplistBean.getGroupid(), grouplistBean.getGroupname(), Uri.parse(""));
                                        } else {
                                            return new Group(grouplistBean.getGroupid(), grouplistBean.getGroupname(), Uri.parse(grouplistBean.getHead_url()));
                                        }

                                    }
                                }
                            }
                            return null;
                        }
                    }, true);
                    //同步群组

                    groupSync();
                    LogUtils.d(TAG, stime);
                    RongIM.getInstance().startGroupChat(NewCommunicationActivity.this, time, sbname.toString());
                   //创建完群组后，清空创建群组的map
                    MyApplication.creatGroupMap.clear();
                    MyApplication.JUserCreaateGroupMap.clear();
                    finish();

                }
            }
        });
    }

    /**
     * Sends a group sync request whose reply or error is only logged; nothing here waits on it.
     */
    private void groupSync() {
        String url = "http://oa-server.example/index.php?s=App/Message/groupSync/uid/" +
                PreferenceUtils.getString(this, UserSP.USERID) +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d(TAG, "失败----" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d(TAG, response.toString());
            }
        });
    }

    /**
     * Creates a group chat on the server. The group id is the current epoch time in whole seconds,
     * saved under "createtime" and read back into the time field: 1234567 ms gives "1234". The
     * POST carries organize, the comma-joined userId list, that groupId and the joined names as
     * groupName.
     */
    private void createGroup(String sbname, String sbid, String organize) {
        PreferenceUtils.setString(this, "createtime", String.valueOf(System.currentTimeMillis() / 1000));
        time = PreferenceUtils.getString(this, "createtime");
        LogUtils.d(TAG, "wlllll----++time" + time);
        LogUtils.d(TAG, "wlllll----++sbname" + sbname);
        LogUtils.d(TAG, "wlllll----++sbid" + sbid);
        LogUtils.d(TAG, "wlllll----++organize" + organize);
        LogUtils.d(TAG, "wlllll----++" + "http://oa-server.example/index.php?s=App/Message/groupCreate/" + PreferenceUtils.getString(this, UserSP.USERID, ""));
        String url = "http://oa-server.example/index.php?s=App/Message/groupCreate/uid/" +
                PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i(TAG, "穿件群组" + url);
        OkHttpUtils.post().url(url)
                .addParams("organize", organize)
                .addParams("userId", sbid)
                .addParams("groupId", time)
                .addParams("groupName", sbname)
                .build().execute(new StringCallback() {
            // A failed create is only logged, so the picker stays open with the selection intact.
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.d(TAG, "失败----" + e.toString());
            }

            // Any reply body counts as success: a sync request is sent, and only when it answers
            // does getAllGroupRequest run to refresh groups and open the chat. The create call's
            // body is not parsed.
            @Override
            public void onResponse(String response) {
                //创建成功后同步群组
                String trim = PreferenceUtils.getString(NewCommunicationActivity.this, UserSP.USERID, "");
                String url = "http://oa-server.example/index.php?s=App/Message/groupSync/uid/" +
                        trim +
                        "/team/" + PreferenceUtils.getString(NewCommunicationActivity.this, PreferenceUtils.getString(NewCommunicationActivity.this, UserSP.Max_organize)) +
                        "/time_stamp/" + MyApplication.getTimeMillis() +
                        "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
                LogUtils.d(TAG, response.toString());
                LogUtils.d(TAG, url + "--");
                OkHttpUtils.get().url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.d(TAG, "失败----" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.d(TAG, response.toString());
                        getAllGroupRequest(sbname, time);

                    }
                });
            }


        });
    }

    /**
     * Sends the comma-joined ids to the server as contacts of the signed-in user. Any reply,
     * whatever its content, shows the success toast, clears SelectaddUserMap and closes the
     * picker. Errors are only logged.
     */
    private void addrequst(String uids) {
        LogUtils.e("添加的好友", uids);
        String url = "http://oa-server.example/" +
                "index.php?s=App/Message/addUserMail/muid/" + uids +
                "/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.e(TAG, "这是添加好友" + url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(TAG, e.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.e(TAG, response);
                ShowToast.show(NewCommunicationActivity.this,"添加成功");
                MyApplication.SelectaddUserMap.clear();
                finish();
            }
        });
    }

    /**
     * Asks the server to add the joined Imuid list to an existing group. Group id and name are
     * placed into the URL path as plain segments.
     */
    private void joingroup(String suid, String groupId, String groupName) {
        String url = "http://oa-server.example/index.php?s=App/Message/joinGroup/uid/"+PreferenceUtils.getString(this,UserSP.USERID,"")
                +"/groupId/"+groupId+"/groupName/"+groupName
                +"/userId/"+suid+"/team/"+
                PreferenceUtils.getString(this,PreferenceUtils.getString(this,UserSP.Max_organize))+
                "/time_stamp/"+MyApplication.getTimeMillis()+
                "/access_token/"+MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.d(TAG,"加入群组的借楼地址"+url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                    LogUtils.d("加入群组",e.toString());
            }

            @Override
            public void onResponse(String response) {
                BaseBean baseBean = MyApplication.getGson().fromJson(response, BaseBean.class);
                // Only a reply with both status 1 and result 1 clears JoinGroupMap and closes the
                // picker. Anything else leaves the screen open with no message.
                if (baseBean.getStatus()==1){
                    if (baseBean.getResult()==1){
                        ShowToast.show(NewCommunicationActivity.this,"加入成功");
                        MyApplication.JoinGroupMap.clear();
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Handles hardware keys. The three attendance-group maps are cleared before keyCode is
     * checked, so any key that reaches this method empties them, not just back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MyApplication.selectOtherPersonMap.clear();
        MyApplication.selectNOPersonMap.clear();
        MyApplication.selectChargePersonMap.clear();
        // Back mirrors the back row: result-returning types send an empty selection with their
        // usual code, and the two screen-opening types start their previous screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For "检查工作" and "轨迹分析" the method returns false right after finishing and skips the
            // default key handling.
            if (type.equals("检查工作")){
                Intent intent = new Intent(NewCommunicationActivity.this,EventStatisticsActivity.class);
                intent.putExtra("type","里程统计").putExtra("dataTime",dataTime.trim()).putExtra("dataStatus",dataStatus);
                startActivity(intent);
                finish();
                return false;
            }else if (type.equals("轨迹分析")){
                startActivity(new Intent(NewCommunicationActivity.this, InspectionActivity.class));
                finish();
                return false;
            }else if ("selectEventUser".equals(type))  {
                // These branches only set the result; the finish call after the chain closes the
                // screen.
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, EventReportActivity.class);
                intent.putExtra("selectUid", "");
                intent.putExtra("selectName", "");
                setResult(5, intent);
            }else if ("任务指派人".equals(type)) {
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, AllTasksListActivity.class);
                intent.putExtra("selectUid", "");
                intent.putExtra("selectName", "");
                setResult(8, intent);
            }else if ("任务执行人".equals(type)) {
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, AllTasksListActivity.class);
                intent.putExtra("selectUid", "");
                intent.putExtra("selectName", "");
                setResult(9, intent);
            }else if("selectTaskUser".equals(type)){
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, EventReportActivity.class);
                intent.putExtra("taskUid", "");
                intent.putExtra("taskName", "");
                setResult(6, intent);
            }else if("LeaveShaixuan".equals(type)){
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, LeaveListActivity.class);
                intent.putExtra("selectUid", "");
                intent.putExtra("selectName", "");
                setResult(3, intent);
            } else if ("考察明细筛选人".equals(type)){
                //返回空值
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, AttendanceActivity.class);
                intent.putExtra("selectUid", "");
                intent.putExtra("selectName", "");
                setResult(7, intent);
            } else if ("轨迹分析".equals(type)){
                startActivity(new Intent(NewCommunicationActivity.this, InspectionActivity.class));
                finish();
            }else if ("selectOtherPerson".equals(type)){
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, AddNewGroupActivity.class);
                intent.putExtra("selectUid", "");
                intent.putExtra("selectName", "");
                intent.putExtra("shaixuanid", "");
                setResult(14, intent);
                finish();
            }else if ("selectNoPerson".equals(type)){
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, AddNewGroupActivity.class);
                intent.putExtra("selectUid", "");
                intent.putExtra("selectName", "");
                setResult(15, intent);
                finish();
            }else if ("selectChargePerson".equals(type)){
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, AddNewGroupActivity.class);
                intent.putExtra("selectUid", "");
                intent.putExtra("selectName", "");
                setResult(16, intent);
                finish();
            }else if ("JoinGroup".equals(type)){
                MyApplication.JoinGroupMap.clear();
                finish();
            }
            // Reached for every type on back, including those with no branch, before the key is
            // passed on to the default handling.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Helper for the "selectEventUser" confirm: it starts from the caller's empty buffers,
     * replaces them with filled ones during invoke and exposes them through its getters.
     */
    private class SetSpmap {
        private StringBuffer suidBuffer;
        private StringBuffer sNameBuffer;

        public SetSpmap(StringBuffer suidBuffer, StringBuffer sNameBuffer) {
            this.suidBuffer = suidBuffer;
            this.sNameBuffer = sNameBuffer;
        }

        public StringBuffer getSuidBuffer() {
            return suidBuffer;
        }

        public StringBuffer getsNameBuffer() {
            return sNameBuffer;
        }

        /**
         * When the given map has entries, SelectMap is saved under key, and each id and name is
         * appended with a trailing comma. The buffers are swapped for the filled ones on the first
         * loop pass. An empty map leaves the buffers empty, which makes the caller show the
         * no-selection toast. Returns this so the call can be chained.
         */
        public SetSpmap invoke(Map<String, TongxunluBean.OrganizeListBean> selectMap, String key) {
            if (selectMap != null) {
                if (selectMap.size() != 0) {
                    StringBuffer suid = new StringBuffer();
                    StringBuffer sName = new StringBuffer();
                    Iterator<String> iterator = selectMap.keySet().iterator();
                    PreferenceUtils.putHashMapData(NewCommunicationActivity.this, key, MyApplication.SelectMap);
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        suid.append(next + ",");
                        suidBuffer = suid;
                        TongxunluBean.OrganizeListBean bean = selectMap.get(next);
                        sName.append(bean.getName() + ",");
                        sNameBuffer = sName;
                    }
                    // Reads the just-saved map back only to log it.
                    HashMap<String, TongxunluBean.OrganizeListBean> selectEventUserMap = PreferenceUtils.getHashMapData(NewCommunicationActivity.this, key, TongxunluBean.OrganizeListBean.class);
                    LogUtils.i(TAG, selectEventUserMap.toString());

                }
            } else if (PreferenceUtils.getHashMapData(NewCommunicationActivity.this, key, TongxunluBean.OrganizeListBean.class)!= null){
                if (PreferenceUtils.getHashMapData(NewCommunicationActivity.this, key,TongxunluBean.OrganizeListBean.class).size()!=0){
                    StringBuffer suid = new StringBuffer();
                    StringBuffer sName = new StringBuffer();
                    Iterator<String> iterator = PreferenceUtils.getHashMapData(NewCommunicationActivity.this, key,TongxunluBean.OrganizeListBean.class).keySet().iterator();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        suid.append(next + ",");
                        suidBuffer = suid;
                        TongxunluBean.OrganizeListBean bean = MyApplication.SelectMap.get(next);
                        sName.append(bean.getName() + ",");
                        sNameBuffer = sName;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Loads the signed-in user's contact list for the "addUser" type. Network errors show a toast,
     * and replies whose result is not 1 leave the lists untouched.
     */
    private void requestFrienddata() {
        String url = "http://oa-server.example/" +
                "index.php?s=App/Message/userMailList/uid/" + PreferenceUtils.getString(this, UserSP.USERID, "") +
                "/team/" + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) +
                "/time_stamp/" + MyApplication.getTimeMillis() +
                "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            private AllFriendBean allFriendBean;

            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(NewCommunicationActivity.this,"网络无连接!请检查网络");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                allFriendBean = gson.fromJson(response, AllFriendBean.class);
                if (allFriendBean.getResult() == 1) {
                    List<AllFriendBean.MaillistBean> maillist = allFriendBean.getMaillist();
                    // A non-empty list replaces both maillistRes and the shared list. onCreate
                    // points them at the same list, and in that case the second clear keeps the
                    // items from being added twice. An empty list only clears the shared list.
                    if (maillist.size() != 0) {
                        maillistRes.clear();
                        maillistRes.addAll(maillist);
                        MyApplication.maillistRes.clear();
                        MyApplication.maillistRes.addAll(maillist);
                    } else {
                        MyApplication.maillistRes.clear();
                    }

                }
            }
        });
    }

    /**
     * 自定义显示dialog
     */
    private void showCustomizeDialog(String selectName,String selectId,String userName,String usershaiId) {
        // Asks whether the listed people, already in another attendance group, should be moved to
        // this one. Cancel only closes the dialog, leaving the picker open and the selection as it
        // was. Touches outside the dialog are ignored.
        AlertDialog.Builder customizeDialog =
                new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_customize, null);
        TextView tv_dismiss = (TextView) dialogView.findViewById(R.id.tv_dismiss);
        TextView tv_sure = (TextView) dialogView.findViewById(R.id.tv_sure);
        TextView tv_dis_title = (TextView) dialogView.findViewById(R.id.tv_dis_title);
        customizeDialog.setView(dialogView);
        tv_dis_title.setText(selectName+"已在其他考勤组中考勤,是否改为到此考勤组中考勤?");
        final AlertDialog dialog = customizeDialog.show();
        dialog.setCanceledOnTouchOutside(false);
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming returns code 14 with every chosen id and name, plus shaixuanid
                // holding just the ids that conflicted, in the server's comma-terminated form.
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(NewCommunicationActivity.this, AddNewGroupActivity.class);
                intent.putExtra("selectUid", selectId);
                intent.putExtra("selectName", userName);
                intent.putExtra("shaixuanid", usershaiId);
                setResult(14, intent);
                finish();
            }
        });
    }

    /**
     * Asks the server whether any of the comma-joined UserId people already belong to another
     * attendance group, adding a gid segment only when gid is non-empty.
     */
    private void shaixuanOrg(String UserId, String Username,String gid) {
        String url;
        if (TextUtils.isEmpty(gid)){
            url = "http://oa-server.example/index.php?s=/App/Workclock/checkUser"+
                    "/orther/"+ UserId+
                    "/uid/"+ PreferenceUtils.getString(this, UserSP.USERID)+
                    "/team/"+ PreferenceUtils.getString(this,PreferenceUtils.getString(this,UserSP.Max_organize))+
                    "/time_stamp/"+MyApplication.getTimeMillis()+
                    "/access_token/"+MyApplication.getMD5(MyApplication.getTimeMillis());
        }else {
            url = "http://oa-server.example/index.php?s=/App/Workclock/checkUser"+
                    "/orther/"+ UserId+"/gid/"+gid+
                    "/uid/"+ PreferenceUtils.getString(this, UserSP.USERID)+
                    "/team/"+ PreferenceUtils.getString(this,PreferenceUtils.getString(this,UserSP.Max_organize))+
                    "/time_stamp/"+MyApplication.getTimeMillis()+
                    "/access_token/"+MyApplication.getMD5(MyApplication.getTimeMillis());
        }


        LogUtils.i(TAG, "筛选的其他参与人" + url);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(NewCommunicationActivity.this,"网络连接错误!请检查网络");
                LogUtils.i(TAG, e.toString());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i(TAG, "筛选的其他参与人" + response);
                Gson gson = new Gson();
                ShaiXuanUserBean shaiXuanUserBean = gson.fromJson(response, ShaiXuanUserBean.class);
                int status = shaiXuanUserBean.getStatus();
                // Only status 1 with a non-null orther list continues. A non-empty list leads to
                // the confirmation dialog. An empty list means no conflict, so code 14 is returned
                // at once with an empty shaixuanid. A null list or any other status leaves the
                // screen open.
                if (status == 1) {
                    String[] split = UserId.split(",");
                    List<ShaiXuanUserBean.OrtherBean> orther = shaiXuanUserBean.getOrther();
                    String userName = "";
                    String usershaiId = "";
                    if (orther != null) {
                        if (orther.size() != 0) {
                            // Keeps only returned entries whose id matches one of the chosen ids,
                            // each followed by a comma. With UserId "5,7,9" and a reply listing 7
                            // and 11, usershaiId becomes "7," and userName gets person 7's name
                            // followed by a comma.
                            for (int i = 0; i < orther.size(); i++) {
                                ShaiXuanUserBean.OrtherBean ortherBean = orther.get(i);
                                for (int i1 = 0; i1 < split.length; i1++) {
                                    if (split[i1].equals(ortherBean.getId() )){
                                        userName = userName+ ortherBean.getName() +",";
                                        usershaiId = usershaiId+ ortherBean.getId() +",";
                                    }
                                }
                            }
                            showCustomizeDialog(userName,UserId,Username,usershaiId);
                        }else {
                            Intent intent = new Intent();
                            intent.setClass(NewCommunicationActivity.this, AddNewGroupActivity.class);
                            intent.putExtra("selectUid", UserId);
                            intent.putExtra("selectName", Username);
                            intent.putExtra("shaixuanid", usershaiId);
                            setResult(14, intent);
                            finish();
                        }
                    }
                }
            }
        });

    }
}
