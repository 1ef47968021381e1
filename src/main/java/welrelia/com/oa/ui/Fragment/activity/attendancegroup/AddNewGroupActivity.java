/*
 * Lets the user create an attendance group (joinType "1") or edit one (joinType "2"): its name,
 * participating departments, leaders, people exempt from clocking in, and extra members. Choices
 * come back from picker screens through onActivityResult and are mirrored into static fields on
 * MyApplication (orgSelectMap, the select*PersonMap maps and select*PersonId strings), which
 * outlive this screen and are cleared on back or after a successful save. In edit mode
 * getGroupInfoRequest first loads the existing group and fills both the views and that shared
 * state. toNext then validates; create mode forwards everything to RuleSettingActivity, and edit
 * mode posts the form through saveRequest. setOrgShow redraws the department tags from
 * MyApplication.orgSelectMap whenever that map is refilled.
 */
package welrelia.com.oa.ui.Fragment.activity.attendancegroup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.BaseBean;
import welrelia.com.oa.bean.EventDataBean;
import welrelia.com.oa.bean.GroupInfoBean;
import welrelia.com.oa.bean.calendar.BridgeBean;
import welrelia.com.oa.ui.Fragment.activity.newTongxunlu.NewCommunicationActivity;
import welrelia.com.oa.ui.Fragment.activity.newTongxunlu.TongxunluBean;
import welrelia.com.oa.utils.LogUtils;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.utils.ShowToast;

import org.greenrobot.eventbus.EventBus;

public class AddNewGroupActivity extends AppCompatActivity {
    private static final String TAG = AddNewGroupActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_group_name)
    LinearLayout llGroupName;
    @BindView(R.id.ll_group_org)
    RelativeLayout llGroupOrg;
    @BindView(R.id.ll_principal)
    RelativeLayout llPrincipal;
    @BindView(R.id.ll_no_person)
    RelativeLayout llNoPerson;
    @BindView(R.id.ll_other_person)
    RelativeLayout llOtherPerson;
    @BindView(R.id.ll_about_person)
    LinearLayout llAboutPerson;
    @BindView(R.id.edit_group_name)
    EditText editGroupName;
    @BindView(R.id.edit_group_num)
    TextView editGroupNum;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.tagFlowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_no_person)
    TextView tvNoPerson;
    @BindView(R.id.tv_other_person)
    TextView tvOtherPerson;

    /**
     * Department beans rebuilt from MyApplication.orgSelectMap; toNext rebuilds it again right
     * before joining the ids, so the map, not this list, is the source of truth.
     */
    List<BridgeBean.OrganizeBean> orgList = new ArrayList<>();
    /**
     * Backing list for the tag adapter: the selected departments plus one trailing empty bean that
     * is drawn as the "add" tile.
     */
    List<BridgeBean.OrganizeBean> clickList = new ArrayList<>();
    /**
     * Names of the departments in orgList, in the same order.
     */
    List<String> orgListString = new ArrayList<>();
    /**
     * Mode passed in by the caller: "1" creates a group, "2" edits one; every branch compares
     * against these two values only.
     */
    private String joinType;
    private String getgid;
    /**
     * Comma-separated ids last returned by the other-members picker (request code 14).
     */
    private String selectUid;//选择的人的id
    /**
     * Value from the caller, passed unchanged inside the EventDataBean posted when an edit is
     * saved.
     */
    private String postion;
    /**
     * Each role has two id strings: the *xiugaiNum one holds ids loaded from the server in edit
     * mode, the plain *Num one holds ids picked on this screen; toNext prefers the picked ids and
     * falls back to the loaded ones.
     */
    String otherUserxiugaiNum="";
    String otherUserNum = "";//选择其它成员
    String noUserxiugaiNum="";
    String noUserNum = "";//无需签到
    String chargeUserNum = "";//负责人
    String chargeUserxiugaiNum="";//负责人
    private String orgId = "";//组织
    /**
     * Comma-joined ids returned by the pickers with the trailing comma cut off; sent as repeat_oid
     * and repeat_uid.
     */
    private String orgShaiXuanId = "";//重复组织
    private String usershaixuanid = "";//重复个人
    /**
     * Blocking dialog shown while an edit is being saved; every saveRequest callback branch
     * dismisses it.
     */
    private AlertDialog senddialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_group);
        ButterKnife.bind(this);
        MyApplication.addGuizeActivity(this);
        // The caller must supply joinType; it is dereferenced here and in later clicks without a
        // null check.
        joinType = getIntent().getStringExtra("joinType");

        if (joinType.equals("1")) {
            tvTitle.setText("新增考勤组");
        } else if (joinType.equals("2")) {//修改
            tvTitle.setText("修改考勤组");
            getgid = getIntent().getStringExtra("gid");
            postion = getIntent().getStringExtra("postion");

            // The request is asynchronous, so the fields stay empty until the response arrives.
            getGroupInfoRequest(getgid);
            tvNext.setText("保存");
        }
        ivBack.setVisibility(View.VISIBLE);
    }

    private void getGroupInfoRequest(String gid) {
        String url = "http://api.example/index.php?s=/App/Workclock/groupInfo/gid/" + gid + "/uid/"
                + PreferenceUtils.getString(this, UserSP.USERID) + "/team/"
                + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/"
                + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        // Sends a GET whose path carries the group id, user id, team, a timestamp and an MD5 token
        // of that timestamp; on success it fills the views and the shared selection state.
        LogUtils.i("考勤组", "ii--==" + url);
        OkHttpUtils.get().url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ShowToast.show(AddNewGroupActivity.this, "网络连接错误,请检查网络");
                        LogUtils.i("考勤组", "ii" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtils.i("考勤组", "ii--" + response);
                        Gson gson = new Gson();
                        GroupInfoBean groupInfoBean = gson.fromJson(response, GroupInfoBean.class);

                        // Only status 1 is handled; any other status leaves the screen unchanged
                        // and shows nothing.
                        if (groupInfoBean.getStatus() == 1) {
                            GroupInfoBean.DataBean dataBean = groupInfoBean.getData();
                            if (!TextUtils.isEmpty(dataBean.getName())) {
                                editGroupName.setText(dataBean.getName());
                            }
                            List<GroupInfoBean.DataBean.LeaderNameBean> leader_name = dataBean.getLeader_name();//负责人
                            if (leader_name != null && leader_name.size() != 0) {
                                // Label is the first name plus the count, e.g. three leaders with
                                // "A" first give "A等3人".
                                String leadertName = leader_name.get(0).getName() + "等" + leader_name.size() + "人";
                                String leadertId = "";
                                tvPrincipal.setText(leadertName);
                                // Cleared first so the shared leader map matches the server list
                                // exactly, not merged with older picks.
                                MyApplication.selectChargePersonMap.clear();
                                for (int i = 0; i < leader_name.size(); i++) {//获取用户数据
                                    GroupInfoBean.DataBean.LeaderNameBean leaderNameBean = leader_name.get(i);
                                    // Builds "5,8,12," one id at a time; the trailing comma is cut
                                    // below to give "5,8,12".
                                    leadertId = leadertId + leaderNameBean.getId() + ",";
                                    // Both branches store a bean keyed by the user id; an empty
                                    // head URL is replaced by "", and a repeated id overwrites the
                                    // earlier entry.
                                    if (TextUtils.isEmpty(leaderNameBean.getHead_url())) {
                                        TongxunluBean.OrganizeListBean bean = new TongxunluBean.OrganizeListBean(leaderNameBean.getId(), "", leaderNameBean.getName(), "");
                                        MyApplication.selectChargePersonMap.put(leaderNameBean.getId(), bean);
                                    } else {
                                        TongxunluBean.OrganizeListBean bean = new TongxunluBean.OrganizeListBean(leaderNameBean.getId(), "", leaderNameBean.getName(), leaderNameBean.getHead_url());
                                        MyApplication.selectChargePersonMap.put(leaderNameBean.getId(), bean);
                                    }
                                }
                                // The loaded leaders go to chargeUserxiugaiNum so toNext can still
                                // send them when no new leader is picked.
                                if (!TextUtils.isEmpty(leadertId)) {
                                    MyApplication.selectChargePersonId = "";
                                    chargeUserxiugaiNum = "";
                                    chargeUserxiugaiNum = leadertId.substring(0, leadertId.length() - 1);
                                    LogUtils.i("修改单位", chargeUserxiugaiNum+"===");
                                    MyApplication.selectChargePersonId = leadertId.substring(0, leadertId.length() - 1);
                                }

                            }
                            // Extra members follow the same pattern as the leaders: label, shared
                            // map, then a comma-joined id string.
                            List<GroupInfoBean.DataBean.JoinUserBean> join_user = dataBean.getJoin_user();//其它人
                            if (join_user != null && join_user.size() != 0) {
                                String joinUserName = join_user.get(0).getName() + "等" + join_user.size() + "人";
                                String joinUserId = "";
                                tvOtherPerson.setText(joinUserName);
                                MyApplication.selectOtherPersonMap.clear();
                                for (int i = 0; i < join_user.size(); i++) {//获取用户数据
                                    GroupInfoBean.DataBean.JoinUserBean joinUserBean = join_user.get(i);
                                    joinUserId = joinUserId + joinUserBean.getId() + ",";
                                    if (TextUtils.isEmpty(joinUserBean.getHead_url())) {
                                        TongxunluBean.OrganizeListBean bean = new TongxunluBean.OrganizeListBean(joinUserBean.getId(), "", joinUserBean.getName(), "");
                                        MyApplication.selectOtherPersonMap.put(joinUserBean.getId(), bean);
                                    } else {
                                        TongxunluBean.OrganizeListBean bean = new TongxunluBean.OrganizeListBean(joinUserBean.getId(), "", joinUserBean.getName(), joinUserBean.getHead_url());
                                        MyApplication.selectOtherPersonMap.put(joinUserBean.getId(), bean);
                                    }
                                }
                                if (!TextUtils.isEmpty(joinUserId)) {
                                    MyApplication.selectOtherPersonId = "";
                                    otherUserxiugaiNum = "";
                                    otherUserxiugaiNum = joinUserId.substring(0, joinUserId.length() - 1);
                                    LogUtils.i("修改单位--",otherUserxiugaiNum+"===");
                                    MyApplication.selectOtherPersonId = joinUserId.substring(0, joinUserId.length() - 1);
                                }

                            }
                            // Exempt people follow the same pattern, ending in noUserxiugaiNum and
                            // MyApplication.selectNoPersonId.
                            List<GroupInfoBean.DataBean.NoClocknameBean> no_clockname = dataBean.getNo_clockname();//无需签到
                            if (no_clockname != null && no_clockname.size() != 0) {
                                String no_clockName = no_clockname.get(0).getName() + "等" + no_clockname.size() + "人";
                                String no_clockId = "";
                                tvNoPerson.setText(no_clockName);
                                MyApplication.selectNOPersonMap.clear();
                                for (int i = 0; i < no_clockname.size(); i++) {//获取用户数据
                                    GroupInfoBean.DataBean.NoClocknameBean noClocknameBean = no_clockname.get(i);
                                    no_clockId = no_clockId + noClocknameBean.getId() + ",";
                                    if (TextUtils.isEmpty(noClocknameBean.getHead_url())) {
                                        TongxunluBean.OrganizeListBean bean = new TongxunluBean.OrganizeListBean(noClocknameBean.getId(), "", noClocknameBean.getName(), "");
                                        MyApplication.selectNOPersonMap.put(noClocknameBean.getId(), bean);
                                    } else {
                                        TongxunluBean.OrganizeListBean bean = new TongxunluBean.OrganizeListBean(noClocknameBean.getId(), "", noClocknameBean.getName(), noClocknameBean.getHead_url());
                                        MyApplication.selectNOPersonMap.put(noClocknameBean.getId(), bean);
                                    }
                                }
                                if (!TextUtils.isEmpty(no_clockId)) {
                                    MyApplication.selectNoPersonId = "";
                                    noUserxiugaiNum = "";
                                    noUserxiugaiNum = no_clockId.substring(0, no_clockId.length() - 1);
                                    LogUtils.i("修改单位--",noUserxiugaiNum+"===");
                                    MyApplication.selectNoPersonId = no_clockId.substring(0, no_clockId.length() - 1);
                                }
                            }
                            List<GroupInfoBean.DataBean.OrganizeNameBean> organize_name = dataBean.getOrganize_name();//参与部门
                            // The list and the shared map are rebuilt from the server's
                            // departments; the map is keyed by id, so duplicate ids collapse into
                            // one entry.
                            orgList.clear();
                            MyApplication.orgSelectMap.clear();
                            for (int i = 0; i < organize_name.size(); i++) {
                                GroupInfoBean.DataBean.OrganizeNameBean organizeNameBean = organize_name.get(i);
                                BridgeBean.OrganizeBean data = new BridgeBean.OrganizeBean();
                                data.setName(organizeNameBean.getName());
                                data.setId(organizeNameBean.getId());
                                data.setLevel(organizeNameBean.getLevel());
                                orgList.add(data);

                                MyApplication.orgSelectMap.put(data.getId(), data);
                            }
                            //筛选数据
                            if (MyApplication.orgSelectMap != null) {
                                // The list is rebuilt again from the map, so its order follows the
                                // map's key order rather than the server order, and then the tags
                                // are redrawn.
                                orgList.clear();
                                orgListString.clear();
                                Iterator<String> iterator = MyApplication.orgSelectMap.keySet().iterator();
                                while (iterator.hasNext()) {//循环每一部门数据
                                    String next = iterator.next();
                                    LogUtils.i("选择的部门---" + next + "===" + MyApplication.orgSelectMap.get(next).getName());
                                    BridgeBean.OrganizeBean bean = MyApplication.orgSelectMap.get(next);
                                    orgList.add(bean);
                                    orgListString.add(bean.getName());
                                }
                                LogUtils.i("hhffh", orgList.size() + "---");
                                setOrgShow();

                            }
                        }
                    }
                });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to Umeng analytics so page sessions are tracked.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @OnClick({R.id.ll_group_org, R.id.iv_back, R.id.rl_back, R.id.tv_next, R.id.ll_principal, R.id.ll_no_person, R.id.ll_other_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the department picker with the current shared selection; request code 101 is
            // handled by getOrg.
            case R.id.ll_group_org://参与部门
                if (joinType.equals("1")) {
                    Intent intent = new Intent(this, AboutDepartmentActivity.class);
                    intent.putExtra("myOrgSelectMap", (Serializable) MyApplication.orgSelectMap);
                    intent.putExtra("type", "1");
                    intent.putExtra("jointype", "1");
                    startActivityForResult(intent, 101);
                } else if (joinType.equals("2")) {
                    Intent intent = new Intent(this, AboutDepartmentActivity.class);
                    // Edit mode also passes the group id to the picker.
                    intent.putExtra("myOrgSelectMap", (Serializable) MyApplication.orgSelectMap);
                    intent.putExtra("type", "1");
                    intent.putExtra("jointype", "2");
                    intent.putExtra("gid", getgid);
                    startActivityForResult(intent, 101);
                }

                break;
            case R.id.rl_back:
                // Leaving resets all shared selection state so the next time this screen opens it
                // starts empty.
                finish();
                putAwayKetBord();
                MyApplication.selectOtherPersonMap.clear();
                MyApplication.selectNOPersonMap.clear();
                MyApplication.selectChargePersonMap.clear();
                MyApplication.selectOtherPersonId = "";
                MyApplication.selectNoPersonId = "";
                MyApplication.selectChargePersonId = "";
                MyApplication.orgSelectMap.clear();
                break;
            case R.id.tv_next: //下一步
                putAwayKetBord();
                toNext();
                break;
            case R.id.ll_principal://负责人
                // Request codes 16, 15 and 14 match the leader, exempt and other-member cases in
                // onActivityResult.
                Intent intent5 = new Intent(this, NewCommunicationActivity.class);
                intent5.putExtra("showSelect", true);
                intent5.putExtra("type", "selectChargePerson");
                startActivityForResult(intent5, 16);
                break;
            case R.id.ll_no_person://无需签到人员
                Intent intent4 = new Intent(this, NewCommunicationActivity.class);
                intent4.putExtra("showSelect", true);
                intent4.putExtra("type", "selectNoPerson");
                startActivityForResult(intent4, 15);
                break;
            case R.id.ll_other_person://其它成员
                if (joinType.equals("1")) {
                    Intent intent3 = new Intent(this, NewCommunicationActivity.class);
                    intent3.putExtra("showSelect", true);
                    intent3.putExtra("type", "selectOtherPerson");
                    intent3.putExtra("jointype", "1");
                    startActivityForResult(intent3, 14);//其它人通讯录
                } else if (joinType.equals("2")) {
                    Intent intent3 = new Intent(this, NewCommunicationActivity.class);
                    intent3.putExtra("showSelect", true);
                    intent3.putExtra("type", "selectOtherPerson");
                    intent3.putExtra("jointype", "2");
                    // Edit mode also passes the group id to the member picker.
                    intent3.putExtra("gid", getgid);
                    startActivityForResult(intent3, 14);//其它人通讯录
                }
                break;
        }
    }

    /**
     * Builds the form step by step and stops with a toast at the first missing required value:
     * group name, then departments, then leaders.
     */
    private void toNext() {
        PostFormBuilder post = OkHttpUtils.post();

        String orgNme = editGroupName.getText().toString().trim();
        if (TextUtils.isEmpty(orgNme)) {
            ShowToast.show(this, "请填写考勤组名称");
            return;
        } else {
            post.addParams("name", orgNme);
            LogUtils.i("这是修改的id--", orgNme);
        }
        // Department ids are read fresh from the shared map, so picks made in either mode are
        // included.
        if (MyApplication.orgSelectMap != null) {
            orgId = "";
            orgList.clear();
            Iterator<String> iterator = MyApplication.orgSelectMap.keySet().iterator();
            while (iterator.hasNext()) {//循环每一部门数据
                String next = iterator.next();
                LogUtils.i("选择的部门---" + next + "===" + MyApplication.orgSelectMap.get(next).getName());
                BridgeBean.OrganizeBean bean = MyApplication.orgSelectMap.get(next);
                orgList.add(bean);
            }
            LogUtils.i("hhffh", orgList.size() + "---");
            // An empty map means no department is chosen, and the flow stops here.
            if (orgList.size() == 0) {
                ShowToast.show(this, "请选择参与部门");
                return;
            } else {
                for (int i = 0; i < orgList.size(); i++) {
                    BridgeBean.OrganizeBean organizeBean = orgList.get(i);
                    // Each id is prepended, so ids come out in reverse order: ids 3 then 7 give
                    // "3,", then "7,3,", trimmed below to "7,3".
                    orgId = organizeBean.getId() + "," + orgId;
                }
                LogUtils.i("orgid", orgId + "----");
                if (!TextUtils.isEmpty(orgId)) {
                    orgId = orgId.substring(0, orgId.length() - 1);
                    LogUtils.i("orgid", orgId + "----");

                    post.addParams("organizes", orgId);
                    LogUtils.i("这是修改的id--==", orgId);
                }

            }
        }

        // Create mode: the collected values go as Intent extras to RuleSettingActivity for the
        // next step; no request is sent from this screen.
        if (joinType.equals("1")) {
            // A leader is required; only ids picked on this screen count in create mode.
            if (chargeUserNum.equals("") || TextUtils.isEmpty(chargeUserNum)) {//负责人
                ShowToast.show(this, "请选择考勤组负责人");
                return;
            } else {
                post.addParams("leader", chargeUserNum);
                LogUtils.i("这是修改的id--==", chargeUserNum);
            }
            // Exempt people and other members are optional and added only when something was
            // picked.
            if (!noUserNum.equals("") || !TextUtils.isEmpty(noUserNum)) {//无需签到
                post.addParams("no_clock", noUserNum);

                LogUtils.i("这是修改的id--==", noUserNum);
            }
            if (!otherUserNum.equals("") || !TextUtils.isEmpty(otherUserNum)) {//其它人
                post.addParams("join_user", otherUserNum);
                LogUtils.i("这是修改的id--==", otherUserNum);
            }

            LogUtils.i("筛选的组织==33==", orgShaiXuanId + "---");
            Intent intent1 = new Intent(this, RuleSettingActivity.class);
            intent1.putExtra("joinType", "1");
            intent1.putExtra("orgNme", orgNme);
            intent1.putExtra("orgId", orgId);//部门

            intent1.putExtra("otherUserNum", otherUserNum);
            intent1.putExtra("noUserNum", noUserNum);
            intent1.putExtra("chargeUserNum", chargeUserNum);
            intent1.putExtra("repeat_oid", orgShaiXuanId);
            intent1.putExtra("repeat_uid", usershaixuanid);
            startActivity(intent1);
        } else if (joinType.equals("2")) {
            // Edit mode: shows the blocking dialog, then posts the form through saveRequest.
            showsendDialog();
            // Leader ids picked now take priority over the loaded ones; if both are empty the save
            // stops with a toast.
            if (chargeUserNum.equals("") || TextUtils.isEmpty(chargeUserNum)) {//负责人
                if (chargeUserxiugaiNum.equals("") || TextUtils.isEmpty(chargeUserxiugaiNum)) {
                    ShowToast.show(this, "请选择考勤组负责人");
                    return;
                } else {
                    post.addParams("leader", chargeUserxiugaiNum);
                    LogUtils.i("这是修改的id--=00=", chargeUserxiugaiNum);
                }
            } else {
                post.addParams("leader", chargeUserNum);
                LogUtils.i("这是修改的id--=00=", chargeUserNum);
            }
            // Unlike leaders, exempt people may be empty: picked ids win, then loaded ids, and
            // otherwise an empty value is still posted.
            if (noUserNum.equals("") && TextUtils.isEmpty(noUserNum)) {//无需签到
                if (noUserxiugaiNum.equals("") && TextUtils.isEmpty(noUserxiugaiNum)) {
                    post.addParams("no_clock", "");
                } else {
                    post.addParams("no_clock", noUserxiugaiNum);

                }
            } else {
                post.addParams("no_clock", noUserNum);

            }
            LogUtils.i("这是修改的id--=no=", noUserxiugaiNum+"===");
            LogUtils.i("这是修改的id--=no=", noUserNum+"---");
            // Other members use the same priority: picked ids, then loaded ids, then an empty
            // value.
            if (otherUserNum.equals("") && TextUtils.isEmpty(otherUserNum)) {//其它人
                if (otherUserxiugaiNum.equals("") && TextUtils.isEmpty(otherUserxiugaiNum)) {
                    post.addParams("join_user", "");
                } else {
                    post.addParams("join_user", otherUserxiugaiNum);

                }
            } else {
                post.addParams("join_user", otherUserNum);

            }
            LogUtils.i("这是修改的id--=join=", otherUserNum+"---");
            LogUtils.i("这是修改的id--=join=", otherUserxiugaiNum+"===");
            // The group id tells the endpoint which group to update.
            post.addParams("gid", getgid);
            LogUtils.i("这是修改的id===", getgid);
            // The event is posted before the request is sent, independent of the save's outcome.
            EventBus.getDefault().post(new EventDataBean(postion, "hhhhhhhlkjk"));
            saveRequest(post);
        }


    }

    /**
     * Posts the edit form to the editGroupInfo endpoint; the path carries the same user, team,
     * timestamp and token segments as the load request.
     */
    private void saveRequest(PostFormBuilder post) {
        String url = "http://api.example/index.php?s=/App/Workclock/editGroupInfo/uid/"
                + PreferenceUtils.getString(this, UserSP.USERID) + "/team/"
                + PreferenceUtils.getString(this, PreferenceUtils.getString(this, UserSP.Max_organize)) + "/time_stamp/"
                + MyApplication.getTimeMillis() + "/access_token/" + MyApplication.getMD5(MyApplication.getTimeMillis());
        LogUtils.i("这是修改的id", "--=" + url);

        LogUtils.i("筛选的组织===33=", orgShaiXuanId + "---");
        LogUtils.i("筛选的组织=22=", "-dd--" + usershaixuanid);
        // The repeat ids are added here so they are part of every edit request.
        post.addParams("repeat_oid", orgShaiXuanId);
        post.addParams("repeat_uid", usershaixuanid);

        post.url(url);
        post.build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ShowToast.show(AddNewGroupActivity.this, "网络连接失败,请检查网络");
                LogUtils.i("修改考勤组", "--=" + e.toString());
                if (senddialog != null) {
                    senddialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("修改考勤组", "--===" + response);
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(response, BaseBean.class);

                // Success needs both status 1 and result 1; result other than 1 shows a failure
                // toast, and any other status shows the network toast.
                if (baseBean.getStatus() == 1) {
                    if (baseBean.getResult() == 1) {
                        ShowToast.show(AddNewGroupActivity.this, "修改考勤组成功");
                        // After a successful save the shared state is reset before finishing, like
                        // the back paths.
                        MyApplication.selectOtherPersonMap.clear();
                        MyApplication.selectNOPersonMap.clear();
                        MyApplication.selectChargePersonMap.clear();
                        MyApplication.selectOtherPersonId = "";
                        MyApplication.selectNoPersonId = "";
                        MyApplication.selectChargePersonId = "";
                        MyApplication.orgSelectMap.clear();
                        if (senddialog != null) {
                            senddialog.dismiss();
                        }
                        finish();
                    } else {
                        if (senddialog != null) {
                            senddialog.dismiss();
                        }
                        ShowToast.show(AddNewGroupActivity.this, "修改考勤组失败");
                    }
                } else {
                    if (senddialog != null) {
                        senddialog.dismiss();
                    }
                    ShowToast.show(AddNewGroupActivity.this, "网络连接失败,请检查网络");
                }
            }


        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, for example when a picker closes without setting one, is ignored for
        // every request code; resultCode is not checked.
        if (data != null) {
            switch (requestCode) {
                case 14://其它人
                    selectUid = data.getStringExtra("selectUid");
                    String selectName = data.getStringExtra("selectName");
                    String shaixuanid = data.getStringExtra("shaixuanid");//筛选的id
                    // Strips the picker's trailing comma, e.g. "4,9," becomes "4,9".
                    if (!TextUtils.isEmpty(shaixuanid)) {
                        usershaixuanid = shaixuanid.substring(0, shaixuanid.length() - 1);
                    }
                    LogUtils.i("这是选择的什么", "---" + selectName);
                    LogUtils.i("这是选择的什么", "-dd--" + selectUid);
                    LogUtils.i("这是选择的什么==", "-dd--" + shaixuanid);
                    LogUtils.i("这是选择的什么=44=", "-dd--" + usershaixuanid);
                    // A non-empty pick replaces both the local and the shared ids; names "A,B,C"
                    // show as "A等3人", while a single name shows as is.
                    if (!TextUtils.isEmpty(selectUid)) {
                        otherUserNum = selectUid;
                        MyApplication.selectOtherPersonId = selectUid;
                        String[] split = selectName.split(",");
                        if (split.length == 1 || split.length == 0) {
                            tvOtherPerson.setText(selectName);
                        } else {
                            tvOtherPerson.setText(split[0] + "等" + split.length + "人");
                        }
                        LogUtils.i("这是选择的什么", "-dd-00-" + MyApplication.selectOtherPersonId);
                    } else {
                        // An empty pick clears the other members only when
                        // MyApplication.selectOthernonePersonId is empty; otherwise the earlier
                        // selection stays.
                        if (TextUtils.isEmpty(MyApplication.selectOthernonePersonId)) {
                            MyApplication.selectOtherPersonId = "";
                            otherUserNum = "";
                            otherUserxiugaiNum = "";
                            tvOtherPerson.setText("");
                        }
                    }
                    break;
                case 15://无需打卡
                    String selectnoUid = data.getStringExtra("selectUid");
                    String selectnoName = data.getStringExtra("selectName");
                    LogUtils.i("这是选择的什么", "---" + selectnoName);
                    LogUtils.i("这是选择的什么", "-dd--" + selectnoUid);
                    // Same handling as other members, with MyApplication.selectNoNonoPersonId
                    // gating the clear on an empty pick.
                    if (!TextUtils.isEmpty(selectnoUid)) {
                        noUserNum = selectnoUid;
                        MyApplication.selectNoPersonId = selectnoUid;
                        String[] split = selectnoName.split(",");
                        if (split.length == 1 || split.length == 0) {
                            tvNoPerson.setText(selectnoName);
                        } else {
                            tvNoPerson.setText(split[0] + "等" + split.length + "人");
                        }
                    } else {
                        if (TextUtils.isEmpty(MyApplication.selectNoNonoPersonId)) {
                            MyApplication.selectNoPersonId = "";
                            noUserNum = "";
                            noUserxiugaiNum = "";
                            tvNoPerson.setText("");
                        }
                    }
                    break;
                case 16://负责人

                    String selectChargeUid = data.getStringExtra("selectUid");
                    String selectChargeName = data.getStringExtra("selectName");
                    LogUtils.i("这是选择的什么", "---" + selectChargeUid);
                    LogUtils.i("这是选择的什么", "-dd--" + selectChargeName);
                    // An empty leader pick changes nothing, so earlier leaders stay selected.
                    if (!TextUtils.isEmpty(selectChargeUid)) {
                        chargeUserNum = selectChargeUid;
                        MyApplication.selectChargePersonId = selectChargeUid;
                        String[] split = selectChargeName.split(",");

                        if (split.length == 1 || split.length == 0) {
                            tvPrincipal.setText(selectChargeName);
                        } else {
                            tvPrincipal.setText(split[0] + "等" + split.length + "人");
                        }
                    }

                    break;
                case 101:
                    getOrg(data);
                    break;
            }
        }
    }

    /**
     * Replaces the shared department map with the one returned by the picker; if the picker
     * returned no map, the old one is kept.
     */
    private void getOrg(Intent data) {
        Map<String, BridgeBean.OrganizeBean> orgSelectMap = (Map<String, BridgeBean.OrganizeBean>) data.getSerializableExtra("orgSelectMap");
        //筛选数据
        if (orgSelectMap != null) {
            MyApplication.orgSelectMap.clear();
            MyApplication.orgSelectMap.putAll(orgSelectMap);
            orgList.clear();
            orgListString.clear();
            Iterator<String> iterator = orgSelectMap.keySet().iterator();
            while (iterator.hasNext()) {//循环每一部门数据
                String next = iterator.next();
                LogUtils.i("选择的部门---" + next + "===" + orgSelectMap.get(next).getName());
                BridgeBean.OrganizeBean bean = orgSelectMap.get(next);
                orgList.add(bean);
                orgListString.add(bean.getName());
            }
            LogUtils.i("hhffh", orgList.size() + "---");
            setOrgShow();

        }
        String orgshaixuanId = data.getStringExtra("orgshaixuanId");
        LogUtils.i("筛选的组织====", orgshaixuanId + "---");
        // Strips the trailing comma from the returned repeat-department ids, e.g. "2,6," becomes
        // "2,6".
        if (!TextUtils.isEmpty(orgshaixuanId)) {
            orgShaiXuanId = orgshaixuanId.substring(0, orgshaixuanId.length() - 1);
            LogUtils.i("筛选的组织==44==", orgShaiXuanId + "---");
        }
    }

    /**
     * Redraws the department tags from MyApplication.orgSelectMap and sets the count label; it is
     * called after a load or a pick changes the map.
     */
    private void setOrgShow() {

        if (MyApplication.orgSelectMap != null) {
            orgId = "";
            clickList.clear();
            Iterator<String> iterator = MyApplication.orgSelectMap.keySet().iterator();
            while (iterator.hasNext()) {//循环每一部门数据
                String next = iterator.next();
                LogUtils.i("选择的部门---" + next + "===" + MyApplication.orgSelectMap.get(next).getName());
                BridgeBean.OrganizeBean bean = MyApplication.orgSelectMap.get(next);
                clickList.add(bean);
            }
            LogUtils.i("hhffh", clickList.size() + "---");
            if (clickList.size() != 0) {
                LogUtils.i("虎丘区---" , clickList.size() + "---");
                // The count excludes the add tile appended next, e.g. 2 departments show "2 个部门"
                // while clickList grows to 3.
                editGroupNum.setText(clickList.size() + " 个部门");
                // 末尾追加一个空项，用作“添加”按钮
                BridgeBean.OrganizeBean organizeBean = new BridgeBean.OrganizeBean();
                clickList.add(organizeBean);
                LogUtils.i("虎丘区" , clickList.size() + "---");
                flowLayout.setVisibility(View.VISIBLE);

                flowLayout.setAdapter(new TagAdapter<BridgeBean.OrganizeBean>(clickList) {

                    @Override
                    public View getView(FlowLayout parent, int position, BridgeBean.OrganizeBean organizeBean) {
                        // The last position is always the appended empty bean, so it is drawn as
                        // the add icon instead of a name.
                        if (position == clickList.size() - 1) {
                            ImageView imgview = new ImageView(AddNewGroupActivity.this);
                            imgview.setBackgroundResource(R.drawable.add_to_icon_2x);
                            imgview.setFocusable(true);
                            return imgview;
                        } else {
                            TextView view = new TextView(AddNewGroupActivity.this);
                            view.setText(organizeBean.getName());
                            view.setTextSize(14);
                            view.setTextColor(Color.parseColor("#97c0e8"));
                            view.setBackgroundResource(R.drawable.org_bg_shape_bg);
                            view.setGravity(Gravity.CENTER);
                            // setPadding takes pixels, so the padding does not scale with screen
                            // density.
                            view.setPadding(12, 12, 12, 12);
                            return view;
                        }

                    }
                });

                // Any tag click, not only the add tile, reopens the department picker with the
                // current selection.
                flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        if (joinType.equals("1")) {
                            Intent intent = new Intent(AddNewGroupActivity.this, AboutDepartmentActivity.class);
                            intent.putExtra("myOrgSelectMap", (Serializable) MyApplication.orgSelectMap);
                            intent.putExtra("type", "1");
                            intent.putExtra("jointype", "1");
                            startActivityForResult(intent, 101);
                        } else if (joinType.equals("2")) {
                            Intent intent = new Intent(AddNewGroupActivity.this, AboutDepartmentActivity.class);
                            intent.putExtra("myOrgSelectMap", (Serializable) MyApplication.orgSelectMap);
                            intent.putExtra("type", "1");
                            intent.putExtra("jointype", "2");
                            intent.putExtra("gid", getgid);
                            startActivityForResult(intent, 101);
                        }
                        return true;
                    }
                });
            } else {
                // With no departments the count reads zero and the tag area is hidden.
                editGroupNum.setText("0 " + "个部门");
                flowLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 收起键盘
     */
    private void putAwayKetBord() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the decor view's window token, so it works whichever field
        // has focus.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                    0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key repeats the rl_back reset; super.onKeyDown is not called for it.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            putAwayKetBord();
            MyApplication.selectOtherPersonMap.clear();
            MyApplication.selectNOPersonMap.clear();
            MyApplication.selectChargePersonMap.clear();
            MyApplication.selectOtherPersonId = "";
            MyApplication.selectNoPersonId = "";
            MyApplication.selectChargePersonId = "";
            MyApplication.orgSelectMap.clear();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void showsendDialog() {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        // Inflated with a null root because AlertDialog.Builder.setView supplies the container.
        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.send_customize, null);
        customizeDialog.setView(dialogView);
        // The reference is kept in senddialog so the saveRequest callbacks can dismiss it.
        senddialog = customizeDialog.show();  //手动弹出对话框
        //显示弹出  true  不能外部取消   false 外部可以取消
        senddialog.setCanceledOnTouchOutside(false);
    }

}
