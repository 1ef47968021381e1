package welrelia.com.oa.ui.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import oaserver.Store;
import welrelia.com.oa.BackEnd;
import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.Session;
import welrelia.com.oa.Ui;
import welrelia.com.oa.ui.Fragment.activity.MainActivity;
import welrelia.com.oa.ui.Fragment.activity.UserInfoActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.AddNoticeActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.CommunicationActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.PersonalActivity;
import welrelia.com.oa.ui.Fragment.activity.communication.ShowPersonMsgActivity;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.MultiSelectDeptActivity;
import welrelia.com.oa.ui.Fragment.activity.tongxunlu.MultiSelectUserActivity;
import welrelia.com.oa.ui.Fragment.activity.conversation.HuiHuaActivity;
import welrelia.com.oa.ui.Fragment.activity.conversation.IMGroupListActivity;
import welrelia.com.oa.ui.Fragment.activity.conversation.ModifyGroupName;
import welrelia.com.oa.ui.Fragment.activity.conversation.SeeGroupInfoActivity;
import welrelia.com.oa.ui.Fragment.activity.conversation.ShowUserInfoActivity;
import welrelia.com.oa.ui.Fragment.activity.leave.AddLeaveActivity;
import welrelia.com.oa.ui.Fragment.activity.pictures.PhotoActivity;
import welrelia.com.oa.ui.Fragment.activity.pictures.ShareGroupActivity;
import welrelia.com.oa.ui.Fragment.activity.pictures.SwipeActivity;
import welrelia.com.oa.ui.Fragment.activity.newTongxunlu.NewCommunicationActivity;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeActivity;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeSearchActivity;
import welrelia.com.oa.ui.Fragment.activity.event.EventReportActivity;
import welrelia.com.oa.ui.Fragment.activity.event.StatisticsEventActivity;
import welrelia.com.oa.ui.Fragment.activity.inspection.RankingActivity;
import welrelia.com.oa.ui.Fragment.activity.statistics.StatisticsDetailActivity;
import welrelia.com.oa.ui.Fragment.activity.statistics.StatisticsDetailLeaveActivity;
import welrelia.com.oa.ui.Fragment.activity.task.AllTasksListActivity;
import welrelia.com.oa.ui.Fragment.activity.task.TaskCenterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Statistics, contacts, organisation picker, directory, chat groups, pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactsTest {

    /** Each test is a fresh start of the app: no picks left from another. */
    @Before
    public void freshPick() {
        MyApplication.mSelectedOrgUserList.clear();
    }

    private static MainActivity statisticsTab() {
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "统计");
        Ui.waitFor(() -> !Ui.shows(home, "0件") || Ui.shows(home, "与前一日持平"));
        return home;
    }

    /** Opens the conversation screen the IM kit's intent (rong://.../conversation/<type>) asks for. */
    private static HuiHuaActivity chat(Activity from) {
        Ui.waitFor(() -> true);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue(next.getDataString().contains("/conversation/"));
        return Ui.start(HuiHuaActivity.class, next.setClass(from, HuiHuaActivity.class));
    }

    /** Logs in and opens the chat groups from the contacts tab. */
    private static IMGroupListActivity groups(String account) {
        MainActivity home = Session.logIn(account);
        Session.tab(home, "通讯录");
        Ui.tap(home, R.id.tv_IMGroup);
        return Ui.follow(home, IMGroupListActivity.class);
    }

    private static JsonObject imGroup(int groupId) {
        return BackEnd.start().store.where("imGroups", "groupId", groupId).get(0);
    }

    @Test
    public void statisticsTabCountsTodaysReportsAndOpensTheDetails() {
        String today = LocalDate.now().toString();
        int events = 0;
        for (JsonObject r : BackEnd.start().store.rows("eventReports")) {
            if (Store.str(r, "createTime").startsWith(today)) events++;
        }
        int expected = events;
        MainActivity home = statisticsTab();
        Ui.waitFor(() -> Ui.shows(home, expected + "件"));
        Ui.tap(home, R.id.tv_ChiDao);
        Ui.follow(home, StatisticsDetailActivity.class);
        Ui.tap(home, R.id.tv_Leave);
        Ui.follow(home, StatisticsDetailLeaveActivity.class);
        Ui.tap(home, R.id.tv_MileDetail);
        Ui.follow(home, StatisticsEventActivity.class);
    }

    @Test
    public void lateMissingAndAbnormalListsNameThePeople() {
        String yesterday = LocalDate.now().minusDays(1).toString();
        JsonObject sign = new JsonObject();
        sign.addProperty("companyId", 3);
        sign.addProperty("userId", 5);
        sign.addProperty("signTime", yesterday + " 07:58:00");
        sign.addProperty("state", 1);
        BackEnd.start().store.insert("signs", sign);
        MainActivity home = statisticsTab();
        Ui.tap(home, R.id.tv_ChiDao);
        StatisticsDetailActivity late = Ui.follow(home, StatisticsDetailActivity.class);
        Ui.waitFor(() -> Ui.shows(late, "张伟"));
        Ui.tap(home, R.id.tv_ZaoTui);
        StatisticsDetailActivity missing = Ui.follow(home, StatisticsDetailActivity.class);
        Ui.waitFor(() -> Ui.shows(missing, "李娜") && Ui.shows(missing, yesterday));
        assertFalse(Ui.shows(missing, "赵强") || Ui.shows(missing, "刘洋"));
        Ui.tap(home, R.id.tv_Except);
        StatisticsDetailActivity abnormal = Ui.follow(home, StatisticsDetailActivity.class);
        Ui.waitFor(() -> Ui.shows(abnormal, "李娜"));
    }

    @Test
    public void leaveListNamesWhoIsOnLeave() {
        JsonObject type = new JsonObject();
        type.addProperty("name", "探亲假");
        JsonObject mine = new JsonObject();
        mine.addProperty("companyId", 3);
        mine.addProperty("createId", 5);
        mine.addProperty("leaveType", Store.num(BackEnd.start().store.insert("leaveTypes", type), "id"));
        mine.addProperty("startTime", LocalDate.now() + " 08:00:00");
        mine.addProperty("endTime", LocalDate.now() + " 18:00:00");
        mine.addProperty("days", 1);
        mine.addProperty("isOver", 2);
        mine.addProperty("finalApprovalResult", 1);
        BackEnd.start().store.insert("leaves", mine);
        MainActivity home = statisticsTab();
        Ui.tap(home, R.id.tv_Leave);
        StatisticsDetailLeaveActivity leave = Ui.follow(home, StatisticsDetailLeaveActivity.class);
        Ui.waitFor(() -> Ui.shows(leave, "刘洋") && Ui.shows(leave, "赵强"));
        Ui.waitFor(() -> Ui.shows(leave, "病假") && Ui.shows(leave, "探亲假"));
    }

    @Test
    public void eventStatisticsRankPeopleAndUnits() {
        MainActivity home = statisticsTab();
        Ui.tap(home, R.id.tv_EventDetail);
        StatisticsEventActivity events = Ui.follow(home, StatisticsEventActivity.class);
        Ui.waitFor(() -> Ui.shows(events, "张伟"));
        assertTrue(Ui.shows(events, "秩序科"));
        Ui.tap(events, R.id.tv_DeptRank);
        RankingActivity units = Ui.follow(events, RankingActivity.class);
        Ui.waitFor(() -> Ui.shows(units, "秩序科"));
        Ui.tap(events, R.id.tv_EmployeeRank);
        RankingActivity people = Ui.follow(events, RankingActivity.class);
        Ui.waitFor(() -> Ui.shows(people, "张伟"));
        assertEquals("队员排行", ((android.widget.TextView) people.findViewById(R.id.tv_title)).getText().toString());
        JsonObject report = new JsonObject();
        report.addProperty("companyId", 3);
        report.addProperty("deptId", 5);
        report.addProperty("createrId", 5);
        report.addProperty("createTime", LocalDate.now().minusDays(1) + " 10:00:00");
        BackEnd.start().store.insert("eventReports", report);
        ((Spinner) events.findViewById(R.id.spinner_unit)).setSelection(2);
        Ui.waitFor(() -> !Ui.shows(events, "张伟"));
        Ui.tap(events, R.id.tv_Date);
        shadowOf(events.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.radioButtonoldday).performClick();
        Ui.waitFor(() -> Ui.shows(events, "赵强"));
        assertEquals("1", ((TextView) events.findViewById(R.id.tv_DeptScore)).getText().toString());
    }

    @Test
    public void contactsAreListedSearchedAndOfferCallSmsAndChat() {
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "通讯录");
        Ui.waitFor(() -> Ui.shows(home, "张伟") && Ui.shows(home, "刘洋"));
        Ui.type(home, R.id.edittext, "86000002");
        Ui.waitFor(() -> Ui.shows(home, "张伟") && !Ui.shows(home, "刘洋"));
        ListView list = (ListView) home.findViewById(R.id.lv_select_contact);
        list.performItemClick(list.getChildAt(0), 0, 0);
        UserInfoActivity card = Ui.follow(home, UserInfoActivity.class);
        assertTrue(Ui.shows(card, "13800000002"));
        Ui.tap(card, R.id.tv_callout);
        assertEquals(Intent.ACTION_DIAL, shadowOf(card).getNextStartedActivity().getAction());
        Ui.tap(card, R.id.tv_sendsms);
        assertEquals("smsto:13800000002", shadowOf(card).getNextStartedActivity().getDataString());
        Ui.tap(card, R.id.tv_rongim);
        assertTrue(shadowOf(card).getNextStartedActivity().getDataString().contains("private"));
    }

    @Test
    public void organisationTreeShowsTheDepartments() {
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "通讯录");
        Ui.tap(home, R.id.tv_Organization);
        OrganizeActivity tree = Ui.follow(home, OrganizeActivity.class);
        Ui.waitFor(() -> Ui.shows(tree, "指挥中心") && Ui.shows(tree, "秩序科"));
        Ui.tap(tree, R.id.tv_SearchName);
        OrganizeSearchActivity search = Ui.follow(tree, OrganizeSearchActivity.class);
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("李娜", false);
        Ui.waitFor(() -> Ui.shows(search, "李娜") && !Ui.shows(search, "张伟"));
    }

    @Test
    public void peoplePickedInTheOrganisationTreeComeBackAndMakeTheGroup() {
        IMGroupListActivity groups = groups("admin");
        Ui.tap(groups, R.id.tv_btn_ok);
        OrganizeActivity picker = Ui.follow(groups, OrganizeActivity.class);
        Ui.waitFor(() -> Ui.shows(picker, "秩序科"));
        Ui.tapText(picker, "秩序科");
        Ui.waitFor(() -> Ui.shows(picker, "张伟"));
        View row = Ui.find(picker.getWindow().getDecorView(), "张伟");
        while (row.findViewById(R.id.iv_select_one) == null) row = (View) row.getParent();
        Ui.tap(row.findViewById(R.id.iv_select_one));
        Ui.tap(picker, R.id.tv_SearchName);
        OrganizeSearchActivity search = Ui.follow(picker, OrganizeSearchActivity.class);
        Ui.waitFor(() -> Ui.shows(search, "刘洋"));
        Ui.tapText(search, "刘洋");
        shadowOf(picker).receiveResult(new Intent(picker, OrganizeSearchActivity.class), OrganizeSearchActivity.RESULT_USER,
                shadowOf(search).getResultIntent());
        Ui.tap(picker, R.id.new_tv_sure);
        shadowOf(groups).receiveResult(new Intent(groups, OrganizeActivity.class), OrganizeActivity.RESULT_SELECTED,
                shadowOf(picker).getResultIntent());
        Ui.waitFor(() -> BackEnd.start().store.rows("imGroups").stream().anyMatch(g -> Store.str(g, "name").equals("王建国,张伟,刘洋")));
    }

    @Test
    public void theDirectoryPicksTheTaskListsAssigner() {
        MainActivity home = Session.logIn("admin");
        Ui.tap(home, R.id.work_task);
        TaskCenterActivity centre = Ui.follow(home, TaskCenterActivity.class);
        Ui.tap(centre, R.id.task_rl_alltask);
        AllTasksListActivity tasks = Ui.follow(centre, AllTasksListActivity.class);
        Ui.tap(tasks, R.id.all_task_zhipairen);
        NewCommunicationActivity picker = Ui.follow(tasks, NewCommunicationActivity.class);
        Ui.waitFor(() -> Ui.shows(picker, "秩序科"));
        Ui.tapText(picker, "秩序科");
        Ui.waitFor(() -> Ui.shows(picker, "张伟"));
        Ui.tapText(picker, "张伟");
        Ui.tap(picker, R.id.new_tv_sure);
        shadowOf(tasks).receiveResult(new Intent(tasks, NewCommunicationActivity.class), 8, shadowOf(picker).getResultIntent());
        assertEquals("指派人:张伟", ((TextView) tasks.findViewById(R.id.all_task_zhipairen)).getText().toString());
    }

    @Test
    public void theDirectoryPicksANewTasksExecutorWithOneTap() {
        MainActivity home = Session.logIn("admin");
        Ui.tap(home, R.id.work_task);
        TaskCenterActivity centre = Ui.follow(home, TaskCenterActivity.class);
        Ui.tap(centre, R.id.task_rl_assigned);
        EventReportActivity task = Ui.follow(centre, EventReportActivity.class);
        Ui.tap(task, R.id.ll_event_participate);
        NewCommunicationActivity picker = Ui.follow(task, NewCommunicationActivity.class);
        Ui.waitFor(() -> Ui.shows(picker, "秩序科"));
        Ui.tapText(picker, "秩序科");
        Ui.waitFor(() -> Ui.shows(picker, "张伟"));
        Ui.tapText(picker, "张伟");
        assertTrue(picker.isFinishing());
        shadowOf(task).receiveResult(new Intent(task, NewCommunicationActivity.class), 6, shadowOf(picker).getResultIntent());
        assertEquals("张伟", ((TextView) task.findViewById(R.id.tv_userName)).getText().toString());
    }

    @Test
    public void confirmingThePickerWithNobodyChosenIsRefused() {
        IMGroupListActivity groups = groups("zhangwei");
        Ui.tap(groups, R.id.tv_btn_ok);
        OrganizeActivity picker = Ui.follow(groups, OrganizeActivity.class);
        Ui.tap(picker, R.id.new_tv_sure);
        assertTrue(ShadowToast.showedToast("您没有选中任何人,请重新选择"));
    }

    @Test
    public void groupMembersAreShownTheGroupRenamedAndQuit() {
        JsonObject g = new JsonObject();
        g.addProperty("groupId", 1700000101);
        g.addProperty("name", "夜巡群");
        g.addProperty("members", "1,2,3");
        BackEnd.start().store.insert("imGroups", g);
        IMGroupListActivity groups = groups("zhangwei");
        Ui.waitFor(() -> Ui.shows(groups, "夜巡群"));
        Ui.tapText(groups, "夜巡群");
        HuiHuaActivity chat = chat(groups);
        Ui.tap(chat, R.id.rl_select);
        SeeGroupInfoActivity info = Ui.follow(chat, SeeGroupInfoActivity.class);
        Ui.tap(info, R.id.rl_seeinfo);
        ShowUserInfoActivity members = Ui.follow(info, ShowUserInfoActivity.class);
        Ui.waitFor(() -> Ui.shows(members, "群组成员(3人)") && Ui.shows(members, "张伟"));
        assertTrue(Ui.shows(members, "王建国") && Ui.shows(members, "刘洋"));
        Ui.tap(info, R.id.cbox_no_disturb);
        assertTrue(ShadowToast.showedToast("开启消息免打扰成功"));
        Ui.tap(chat, R.id.rl_select);
        assertTrue(((CheckBox) Ui.follow(chat, SeeGroupInfoActivity.class).findViewById(R.id.cbox_no_disturb)).isChecked());
        Ui.tap(info, R.id.rl_xiugai_group_name);
        ModifyGroupName rename = Ui.follow(info, ModifyGroupName.class);
        Ui.type(rename, R.id.modify_et, "夜间巡逻群");
        Ui.tap(rename, R.id.rl_select);
        Ui.waitFor(rename::isFinishing);
        assertEquals("夜间巡逻群", Store.str(imGroup(1700000101), "name"));
        shadowOf(info).receiveResult(new Intent(info, ModifyGroupName.class), 1, shadowOf(rename).getResultIntent());
        assertTrue(Ui.shows(info, "夜间巡逻群"));
        Ui.tap(info, R.id.btn_delete);
        Ui.waitFor(() -> Store.str(imGroup(1700000101), "members").equals("1,3"));
    }

    @Test
    public void theChatInputsLeaveButtonOpensTheLeaveForm() {
        IMGroupListActivity groups = groups("zhangwei");
        Ui.waitFor(() -> Ui.shows(groups, "秩序科勤务群"));
        Ui.tapText(groups, "秩序科勤务群");
        HuiHuaActivity chat = chat(groups);
        Fragment input = new Fragment();
        chat.getSupportFragmentManager().beginTransaction().add(input, "conversation").commitNow();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (IPluginModule plugin : module.getPluginModules(Conversation.ConversationType.GROUP)) {
                if ("请假".equals(plugin.obtainTitle(chat))) plugin.onClick(input, new RongExtension());
            }
        }
        Ui.follow(chat, AddLeaveActivity.class);
    }

    @Test
    public void photosAreViewedAndSharedToAGroupAndAFriend() throws Exception {
        File dir = new File(Constant.LOCAL_PHOTO_URL);
        dir.mkdirs();
        Files.write(new File(dir, "2024-05-06 08:00:00.jpg").toPath(), new byte[]{1, 2, 3});
        MainActivity home = Session.logIn("zhangwei");
        Ui.tap(home, R.id.work_photos);
        PhotoActivity photos = Ui.follow(home, PhotoActivity.class);
        Ui.tap(photos, R.id.rl_select);
        assertTrue(ShadowToast.showedToast("请选择要分享的照片"));
        Ui.waitFor(() -> photos.findViewById(R.id.ivselect) != null);
        Ui.tap(photos, R.id.image_first);
        SwipeActivity viewer = Ui.follow(photos, SwipeActivity.class);
        assertTrue(Ui.shows(viewer, "1/1"));
        Ui.tap(photos, R.id.ivselect);
        Ui.tap(photos, R.id.rl_select);
        ShareGroupActivity closed = Ui.follow(photos, ShareGroupActivity.class);
        Ui.tap(closed, R.id.iv_back);
        assertTrue(closed.isFinishing());
        Ui.tap(photos, R.id.rl_select);
        ShareGroupActivity share = Ui.follow(photos, ShareGroupActivity.class);
        Ui.waitFor(() -> Ui.shows(share, "秩序科勤务群") && Ui.shows(share, "刘洋"));
        Ui.tapText(share, "秩序科勤务群");
        Ui.tapText(share, "刘洋");
        Ui.tap(share, R.id.btn_share_sure);
        assertTrue(ShadowToast.showedToast("分享成功"));
    }

    @Test
    public void peopleSearchOpensTheProfileWhichTogglesMyContacts() {
        MainActivity home = Session.logIn("zhangwei");
        Ui.tap(home, R.id.work_tongxunlu);
        NewCommunicationActivity directory = Ui.follow(home, NewCommunicationActivity.class);
        Ui.type(directory, R.id.edit_search, "王建国");
        ((EditText) directory.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.waitFor(() -> shadowOf(directory.getApplication()).getLatestPopupWindow() != null);
        ListView found = (ListView) shadowOf(directory.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.event_organzte_list);
        found.performItemClick(null, 0, 0);
        PersonalActivity person = Ui.follow(directory, PersonalActivity.class);
        Ui.waitFor(() -> Ui.shows(person, "王建国") && Ui.shows(person, "13800000001"));
        Ui.tap(person, R.id.cbox_no_disturb);
        Ui.waitFor(() -> BackEnd.start().store.where("mailList", "uid", 2).stream().anyMatch(m -> Store.num(m, "muid") == 1));
        Ui.tap(person, R.id.cbox_no_disturb);
        Ui.waitFor(() -> BackEnd.start().store.where("mailList", "uid", 2).stream().noneMatch(m -> Store.num(m, "muid") == 1));
        BackEnd.unreachable(() -> {                                              // a profile that does not load
            ShowPersonMsgActivity profile = Ui.start(ShowPersonMsgActivity.class, new Intent().putExtra("userId", "3"));
            Ui.tap(profile, R.id.personal_btn_sendmsg);
            assertFalse(profile.isFinishing());
        });
    }

    @Test
    public void addressBookListsGroupsAndFriendsAndDropsAFriend() {
        JsonObject friend = new JsonObject();
        friend.addProperty("uid", 2);
        friend.addProperty("muid", 5);
        BackEnd.start().store.insert("mailList", friend);
        MainActivity home = Session.logIn("zhangwei");
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_communication);
        CommunicationActivity book = Ui.follow(home, CommunicationActivity.class);
        Ui.waitFor(() -> Ui.shows(book, "秩序科勤务群") && Ui.shows(book, "赵强"));
        Ui.tapText(book, "赵强");
        PersonalActivity card = Ui.follow(book, PersonalActivity.class);
        Ui.waitFor(() -> Ui.shows(card, "13800000005"));
        View row = Ui.find(book.getWindow().getDecorView(), "赵强");
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
        Ui.tap(shadowOf(book.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.friend_del));
        Ui.waitFor(() -> BackEnd.start().store.where("mailList", "muid", 5).isEmpty());
        assertFalse(Ui.shows(book, "赵强"));
    }

    @Test
    public void noticeRecipientsArePickedByDepartmentThenUser() {
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "工作台");
        Ui.tapText(home, "发布通报");
        AddNoticeActivity add = Ui.follow(home, AddNoticeActivity.class);
        Ui.type(add, R.id.notice_title, "K5 按部门发布");
        Ui.type(add, R.id.notice_cont, "秩序科周例会");
        Ui.tap(add, R.id.notice_selectdept);
        MultiSelectDeptActivity depts = Ui.follow(add, MultiSelectDeptActivity.class);
        Ui.waitFor(() -> Ui.shows(depts, "秩序科"));
        Ui.tapText(depts, "秩序科");
        MultiSelectUserActivity users = Ui.follow(depts, MultiSelectUserActivity.class);
        Ui.tap(((View) Ui.find(users.getWindow().getDecorView(), "张伟").getParent()).findViewById(R.id.cb_User));
        Ui.tap(users, R.id.tv_btn_ok);
        shadowOf(depts).receiveResult(new Intent(depts, MultiSelectUserActivity.class), shadowOf(users).getResultCode(), shadowOf(users).getResultIntent());
        Ui.tap(depts, R.id.tv_btn_ok);
        shadowOf(add).receiveResult(new Intent(add, MultiSelectDeptActivity.class), shadowOf(depts).getResultCode(), shadowOf(depts).getResultIntent());
        assertTrue(Ui.shows(add, "张伟"));
        Ui.tap(add, R.id.title_tv_right2);
        Ui.waitFor(() -> "保存成功".equals(Ui.toast()));
        assertEquals("2", Store.str(BackEnd.start().store.where("notices", "title", "K5 按部门发布").get(0), "sendUsers"));
    }
}
