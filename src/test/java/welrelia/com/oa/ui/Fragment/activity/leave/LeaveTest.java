package welrelia.com.oa.ui.Fragment.activity.leave;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.CompoundButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.trace.LBSTraceClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import oaserver.Store;
import welrelia.com.oa.BackEnd;
import welrelia.com.oa.Constant.Constant;
import welrelia.com.oa.R;
import welrelia.com.oa.Session;
import welrelia.com.oa.Ui;
import welrelia.com.oa.ui.Fragment.activity.LoginActivity;
import welrelia.com.oa.ui.Fragment.activity.MainActivity;
import welrelia.com.oa.ui.Fragment.activity.HandOverActivity;
import welrelia.com.oa.ui.Fragment.activity.electronic.InspectionActivity;
import welrelia.com.oa.ui.Fragment.activity.electronic.RoundsActivity;
import welrelia.com.oa.ui.Fragment.activity.inventory.Covid19InventoryActivity;
import welrelia.com.oa.ui.Fragment.activity.inventory.HandleResultActivity;
import welrelia.com.oa.ui.Fragment.activity.inventory.InventoryCommitActivity;
import welrelia.com.oa.ui.Fragment.activity.inventory.InventoryResultActivity;
import welrelia.com.oa.ui.Fragment.activity.inventory.SelectorInventoryPhotoActivity;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeActivity;
import welrelia.com.oa.ui.Fragment.activity.setting.ChangeActivity;
import welrelia.com.oa.ui.Fragment.activity.setting.MessageReminderActivity;
import welrelia.com.oa.ui.Fragment.activity.setting.MessageShowActivity;
import welrelia.com.oa.ui.Fragment.activity.setting.PersonalDataActivity;
import welrelia.com.oa.ui.Fragment.activity.setting.SelectDefaultTabActivity;
import welrelia.com.oa.ui.Fragment.activity.trajectory.HistoricalTrajectoryActivity;
import welrelia.com.oa.ui.Fragment.activity.trajectory.RealTimeActivity;
import welrelia.com.oa.ui.Fragment.activity.trajectory.TrajectoryActivity;
import welrelia.com.oa.ui.Fragment.activity.trajectory.TrajectoryLocationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stop-and-check, checkpoint inspection and hand-over; the leave list, applying, approving, rejecting and withdrawing;
 * settings; a person's track for a day, its history by month and the live positions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaveTest {

    /** Taps the clickable view (or its nearest clickable parent) that shows the text. */
    private static void tapText(Activity screen, String text) {
        View v = Ui.find(screen.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        Ui.tap(v);
    }

    /** Hands the child's result back to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // The condition already holds, so this call matters only for the pass the wait makes, not
        // for the check.
        Ui.waitFor(() -> true);
    }

    /**
     * Opens the date row's picker and confirms the date it already shows.
     */
    private static void pickDate(AddLeaveActivity add, int row) {
        Ui.tap(add, row);
        Dialog picker = ShadowDialog.getLatestDialog();
        Ui.tap(Ui.find(picker.getWindow().getDecorView(), "确定"));
    }

    /**
     * Logs the account in and opens 请假 from 工作台, waiting until 加载中... is gone so the rows are
     * loaded.
     */
    private static LeaveListActivity leaveList(String account) {
        MainActivity home = Session.logIn(account);
        Session.tab(home, "工作台");
        tapText(home, "请假");
        LeaveListActivity list = Ui.follow(home, LeaveListActivity.class);
        // Tapping or reading rows before the load ends would find the list still empty.
        Ui.waitFor(() -> !Ui.shows(list, "加载中..."));
        return list;
    }

    /** liuyang applies for leave with the remark; the approver is the first of the list (admin). */
    private static void apply(String remark) {
        LeaveListActivity list = leaveList("liuyang");
        Ui.tap(list, R.id.leave_fis_ll);
        AddLeaveActivity add = Ui.follow(list, AddLeaveActivity.class);
        Ui.tap(add, R.id.add_leave_rl_type);
        LeaveTypeActivity type = Ui.follow(add, LeaveTypeActivity.class);
        ListView types = (ListView) type.findViewById(R.id.leave_listview);
        // The types load after the screen opens; clicking row 0 earlier would find no item.
        Ui.waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() > 0);
        shadowOf(types).performItemClick(0);
        back(add, type);
        pickDate(add, R.id.add_leave_rl_start_time);
        // The end date is picked only after the start date has filled in the year days.
        Ui.waitFor(() -> !((TextView) add.findViewById(R.id.add_leave_tv_year_days)).getText().toString().isEmpty());
        pickDate(add, R.id.add_leave_rl_end_time);
        Ui.type(add, R.id.add_leave_exit_shuoming, remark);
        Ui.tap(add, R.id.add_leave_rl_addren);
        LeaveAddApprovalActivity approvers = Ui.follow(add, LeaveAddApprovalActivity.class);
        RecyclerView rv = (RecyclerView) approvers.findViewById(R.id.rv_leader);
        // Without a measure and layout the RecyclerView has no child views, and getChildAt(0)
        // would have nothing to tap.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        Ui.tap(rv.getChildAt(0));
        back(add, approvers);
        Ui.tap(add, R.id.tv_submit);
        Ui.waitFor(() -> ShadowToast.showedToast("提交成功"));
        add.finish();
        list.finish();
    }

    /** Opens the request with the remark from the leave list of the account. */
    private static LeaveDetailsActivity open(String account, String remark) {
        LeaveListActivity list = leaveList(account);
        // The row may show up after the list itself has loaded, so the test waits for it before
        // tapping.
        Ui.waitFor(() -> Ui.shows(list, "刘洋：" + remark));
        tapText(list, "刘洋：" + remark);
        LeaveDetailsActivity details = Ui.follow(list, LeaveDetailsActivity.class);
        Ui.waitFor(() -> Ui.shows(details, remark));
        return details;
    }

    /**
     * Answers the request with the given button and opinion, then waits for the details screen to
     * close.
     */
    private static void answer(LeaveDetailsActivity details, int button, String opinion) {
        Ui.waitFor(() -> details.findViewById(button).getVisibility() == View.VISIBLE);
        Ui.tap(details, button);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) shadowOf(dialog).getView()).setText(opinion);
        Ui.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // The screen finishing is taken as the sign that the answer was sent.
        Ui.waitFor(details::isFinishing);
    }

    /** Lays the list out at full height so that every row exists, as a scrolled list would show it. */
    private static RecyclerView rows(Activity screen, int id) {
        RecyclerView rv = (RecyclerView) screen.findViewById(id);
        rv.measure(0, 0);
        // A height of 3000 gives room for every row as a child view.
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    private static void tile(MainActivity home, String name) {
        Session.tab(home, "工作台");
        // The grid is laid out first so that the tile's text exists to tap.
        rows(home, R.id.rv_gridview);
        tapText(home, name);
    }

    /** In the watermark album: takes a photo with the camera, ticks it and taps 完成. */
    private static void photograph(Activity screen) throws Exception {
        // External storage must report as mounted for the photo to be saved.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Old photos are deleted so the album holds only its first item and the new shot, which is
        // what the count of 2 below relies on; listFiles gives null when the folder is missing.
        File[] old = new File(Constant.LOCAL_PHOTO_URL).listFiles();
        for (File f : old == null ? new File[0] : old) f.delete();
        // The camera permission is granted first so that tapping the camera item starts the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        SelectorInventoryPhotoActivity album = Ui.follow(screen, SelectorInventoryPhotoActivity.class);
        // The first item of the album is the one that starts the camera.
        Ui.tap(rows(album, R.id.recycler_view).getChildAt(0).findViewById(R.id.image_first));
        Intent camera = shadowOf(album).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A real 400 by 300 white JPEG is written, so the album gets an actual picture file where
        // the camera was told to save.
        Bitmap white = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        // The path the Uri carries starts with "/root", which is cut off before writing, so
        // "/root/dir/p.jpg" is written to "/dir/p.jpg".
        try (OutputStream out = new FileOutputStream(photo.getPath().substring("/root".length()))) {
            white.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Reports the camera as done with RESULT_OK and no data, as the photo is already in the
        // file the album named.
        shadowOf(album).receiveResult(camera, Activity.RESULT_OK, null);
        // After the camera returns, the album holds the camera item and the new photo.
        Ui.waitFor(() -> ((RecyclerView) album.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        // Item 1 is the photo just taken, after the camera item at 0.
        Ui.tap(rows(album, R.id.recycler_view).getChildAt(1).findViewById(R.id.image_first));
        Ui.tap(album, R.id.rl_select);
        back(screen, album);
    }

    /**
     * Logs the account in and opens 盘查, waiting for its default result 正常放行.
     */
    private static InventoryCommitActivity stopAndCheck(String account) {
        MainActivity home = Session.logIn(account);
        tile(home, "盘查");
        InventoryCommitActivity check = Ui.follow(home, InventoryCommitActivity.class);
        Ui.waitFor(() -> Ui.shows(check, "正常放行"));
        return check;
    }

    /**
     * Reads admin's count of checks for today, waiting until the text ends with 件.
     */
    private static String inventoriesToday() {
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "统计");
        TextView today = (TextView) home.findViewById(R.id.tv_today_inventorynum);
        Ui.waitFor(() -> today.getText().toString().endsWith("件"));
        return today.getText().toString();
    }

    /**
     * Whether the back end's store has a row in the table with the field equal to the value.
     */
    private static boolean stored(String table, String field, String value) {
        Store store = BackEnd.start().store;
        // Reads under the store's lock, the same way the check of participants does below.
        synchronized (store) {
            return !store.where(table, field, value).isEmpty();
        }
    }

    /** Opens zhangwei's track of today from the post rounds of the supervision hub. */
    private static TrajectoryActivity track() {
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_dzdc);
        InspectionActivity hub = Ui.follow(home, InspectionActivity.class);
        android.webkit.WebView page = (android.webkit.WebView) hub.findViewById(R.id.webview);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "zhagang://");
        RoundsActivity rounds = Ui.follow(hub, RoundsActivity.class);
        ListView people = (ListView) rounds.findViewById(R.id.lv_rounds);
        Ui.waitFor(() -> Ui.shows(rounds, "张伟"));
        for (int i = 0; i < people.getChildCount(); i++) {
            // Only rows that exist as child views are searched; the click passes the position both
            // as the position and as the id.
            if (Ui.texts(people.getChildAt(i)).contains("张伟")) people.performItemClick(people.getChildAt(i), i, i);
        }
        TrajectoryActivity track = Ui.follow(rounds, TrajectoryActivity.class);
        // The address showing means the day's track has loaded.
        Ui.waitFor(() -> Ui.shows(track, "石家庄市长安区建设北大街"));
        return track;
    }

    @Test
    public void leaveListShowsTheRequestsAndFiltersThem() {
        apply("去医院复查");
        LeaveListActivity list = leaveList("liuyang");
        assertTrue(Ui.shows(list, "刘洋：去医院复查"));
        // Both the new request and an older one are listed until the filter is applied.
        assertTrue(Ui.shows(list, "刘洋：感冒发烧"));
        ((RadioButton) list.findViewById(R.id.rb_type_shengpi)).setChecked(true);
        Ui.tap(list, R.id.btn_sure);
        Ui.waitFor(() -> !Ui.shows(list, "刘洋：感冒发烧"));
        assertTrue(Ui.shows(list, "刘洋：去医院复查"));
    }

    @Test
    public void applicationReachesTheApprover() {
        apply("家中有事");
        LeaveDetailsActivity details = open("admin", "家中有事");
        Ui.waitFor(() -> Ui.shows(details, "等待王建国审批"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_tongguo).getVisibility());
    }

    @Test
    public void approverPassesOrRejectsAndTheProgressShowsIt() {
        apply("回老家");
        answer(open("admin", "回老家"), R.id.tv_tongguo, "同意休假");
        LeaveDetailsActivity passed = open("liuyang", "回老家");
        Ui.waitFor(() -> Ui.shows(passed, "王建国审批通过 同意休假"));

        apply("外出办事");
        answer(open("admin", "外出办事"), R.id.tv_weitongguo, "人手不足");
        LeaveDetailsActivity refused = open("liuyang", "外出办事");
        Ui.waitFor(() -> Ui.shows(refused, "王建国审批未通过 人手不足"));
    }

    @Test
    public void applicantWithdrawsAWaitingRequest() {
        apply("临时有事");
        LeaveDetailsActivity details = open("liuyang", "临时有事");
        Ui.tap(details, R.id.tv_submit);
        Ui.tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure));
        Ui.waitFor(details::isFinishing);
        LeaveListActivity list = leaveList("liuyang");
        Ui.waitFor(() -> Ui.shows(list, "已撤销"));
    }

    @Test
    public void applicationWithoutApproverIsRefused() {
        LeaveListActivity list = leaveList("zhangwei");
        Ui.tap(list, R.id.leave_fis_ll);
        AddLeaveActivity add = Ui.follow(list, AddLeaveActivity.class);
        Ui.tap(add, R.id.tv_submit);
        // An empty form is refused at the first check, the leave type.
        assertEquals("请选择请假类型", Ui.toast());
    }

    @Test
    public void passwordChangeIsCheckedAndTheNewOneLogsIn() {
        MainActivity home = Session.logIn("lina");
        Session.tab(home, "更多");
        Ui.tap(home, R.id.setting_rly_personal);
        PersonalDataActivity personal = Ui.follow(home, PersonalDataActivity.class);
        Ui.tap(personal, R.id.personal_rl_password);
        ChangeActivity change = Ui.follow(personal, ChangeActivity.class);
        Ui.type(change, R.id.change_old_pasw, "000000");
        Ui.type(change, R.id.change_new_pasw, "abc123");
        Ui.type(change, R.id.change_new_again_pasw, "abc123");
        Ui.tap(change, R.id.tv_update);
        Ui.waitFor(() -> "原密码错误".equals(Ui.toast()));
        // Only the old password is typed again; the two new ones stay as they were.
        Ui.type(change, R.id.change_old_pasw, "123456");
        Ui.tap(change, R.id.tv_update);
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_iknow) != null);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_iknow));
        LoginActivity login = Session.tryLogIn("lina", "abc123");
        Ui.follow(login, MainActivity.class);
    }

    @Test
    public void chosenDefaultTabOpensTheHomeScreen() {
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "更多");
        tapText(home, "默认主页");
        SelectDefaultTabActivity select = Ui.follow(home, SelectDefaultTabActivity.class);
        // Row 3 is chosen, so the next login must open the pager at index 3.
        shadowOf((ListView) select.findViewById(R.id.leave_listview)).performItemClick(3);
        MainActivity again = Session.logIn("admin");
        assertEquals(3, ((android.support.v4.view.ViewPager) again.findViewById(R.id.main_pager)).getCurrentItem());
    }
    @Test
    public void stopAndCheckIsReportedAndCounted() throws Exception {
        String before = inventoriesToday();
        InventoryCommitActivity check = stopAndCheck("liuyang");
        Ui.type(check, R.id.et_driver_name, "孙磊");
        Ui.tap(check, R.id.et_driver_born_time);
        Ui.tap(Ui.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Prefix 130102, then today as yyyyMMdd, then 1234, gives 6 + 8 + 4 = 18 characters.
        Ui.type(check, R.id.et_driver_id_card, "130102" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "1234");
        Ui.type(check, R.id.et_driver_address, "石家庄市桥西区中华南大街");
        Ui.tap(check, R.id.iv_add_car);
        Ui.type(check, R.id.et_car_number, "冀A7P361");
        Ui.type(check, R.id.et_car_models, "轿车");
        Ui.tap(check, R.id.ll_inventory_result);
        InventoryResultActivity result = Ui.follow(check, InventoryResultActivity.class);
        // Row 1 of the results is 教育后放行, which the next assertion checks.
        shadowOf((ListView) result.findViewById(R.id.lv_inventory_result)).performItemClick(1);
        back(check, result);
        assertTrue(Ui.shows(check, "教育后放行"));
        Ui.tap(check, R.id.ll_inventory_participate);  // the picker opens with the reporter ticked, who is kept
        // Hands back RESULT_SELECTED with an empty Intent, so the picker's own selection stays as
        // it was.
        shadowOf(check).receiveResult(shadowOf(check).getNextStartedActivityForResult().intent, OrganizeActivity.RESULT_SELECTED, new Intent());
        Ui.tap(check, R.id.iv_on_site);
        photograph(check);
        Ui.tap(check, R.id.tv_commit);
        Ui.waitFor(() -> ShadowToast.showedToast("提交成功"));
        assertTrue(stored("inventoryReports", "inventoryName", "教育后放行"));
        Store store = BackEnd.start().store;
        synchronized (store) {
            // the reporter, picked as participant by default, is listed once
            String participants = store.where("inventoryReports", "inventoryName", "教育后放行").get(0).get("participants").getAsString();
            // Splitting on the reporter's "UserId":3, entry gives one more piece than it has
            // matches, so 2 pieces means the reporter appears exactly once.
            assertEquals(2, participants.split("\"UserId\":3,").length);
        }
        // The day's count goes up by exactly one, so "12件" before must read "13件" afterwards.
        assertEquals(Integer.parseInt(before.replace("件", "")) + 1 + "件", inventoriesToday());
    }

    @Test
    public void stopAndCheckWithoutDriverIsRefused() {
        InventoryCommitActivity check = stopAndCheck("zhangwei");
        Ui.tap(check, R.id.tv_commit);
        assertEquals("驾驶员姓名不能为空", Ui.toast());
    }

    @Test
    public void checkpointInspectionIsSavedWithItsHandlingResult() throws Exception {
        MainActivity home = Session.logIn("admin");
        tile(home, "检查口盘查");
        Covid19InventoryActivity check = Ui.follow(home, Covid19InventoryActivity.class);
        Ui.waitFor(() -> Ui.shows(check, "石家庄东收费站检查站") && Ui.shows(check, "小型客车") && Ui.shows(check, "放行"));
        Ui.type(check, R.id.et_driver_name, "周涛");
        Ui.type(check, R.id.et_driver_id_card, "130102198801011234");
        Ui.type(check, R.id.et_mobile, "13900000011");
        Ui.type(check, R.id.et_car_number, "冀A5K208");
        Ui.tap(check, R.id.ll_HandleResult);
        HandleResultActivity handle = Ui.follow(check, HandleResultActivity.class);
        // Row 1 is 劝返, which is checked after coming back.
        Ui.tap(rows(handle, R.id.rvHandleResult).getChildAt(1));
        back(check, handle);
        assertTrue(Ui.shows(check, "劝返"));
        Ui.tap(check, R.id.iv_TakePlatePhoto);
        photograph(check);
        Ui.tap(check, R.id.tv_commit);
        Ui.waitFor(() -> ShadowToast.showedToast("提交成功"));
        assertTrue(stored("examines", "CarNumber", "冀A5K208"));
    }

    @Test
    public void shiftHandOverIsSaved() {
        MainActivity home = Session.logIn("liuyang");
        tile(home, "交接班");
        HandOverActivity hand = Ui.follow(home, HandOverActivity.class);
        Ui.waitFor(() -> Ui.shows(hand, "石家庄东收费站检查站"));
        Ui.type(hand, R.id.et_LastName, "赵磊");
        tapText(hand, "提交");
        Ui.waitFor(() -> ShadowToast.showedToast("交接成功"));
        assertTrue(stored("handOvers", "LastName", "赵磊"));
    }

    @Test
    public void reminderAndDisplaySwitchesAreKept() {
        MainActivity home = Session.logIn("zhangwei");
        Session.tab(home, "更多");
        Ui.tap(home, R.id.seting_rly_remind);
        // The first visit switches the reminder; the second visit must show it switched off.
        Ui.follow(home, MessageReminderActivity.class).findViewById(R.id.msg_swbtn).performClick();
        Ui.tap(home, R.id.seting_rly_remind);
        CompoundButton again = (CompoundButton) Ui.follow(home, MessageReminderActivity.class).findViewById(R.id.msg_swbtn);
        assertTrue(!again.isChecked());
        // Switched back on, so the setting ends where it started.
        again.performClick();
        assertTrue(again.isChecked());
        Ui.tap(home, R.id.seting_rly_show);
        Ui.tap(Ui.follow(home, MessageShowActivity.class), R.id.chkLeaveShow);
        Ui.tap(home, R.id.seting_rly_show);
        assertTrue(!((CompoundButton) Ui.follow(home, MessageShowActivity.class).findViewById(R.id.chkLeaveShow)).isChecked());
    }

    @Test
    public void personsTrackOfTheDayShowsItsNodesAndMap() {
        TrajectoryActivity track = track();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        rows(track, R.id.task_alllist_rlyview);
        assertTrue(Ui.shows(track, today + " 08:12:40 上班打卡"));
        assertTrue(Ui.shows(track, today + " 08:40:00 事件上报"));
        assertTrue(Ui.shows(track, today + " 09:30:00 盘查上报"));
        Ui.tap(track, R.id.trajectory_iv);
        TrajectoryLocationActivity map = Ui.follow(track, TrajectoryLocationActivity.class);
        // The map's time extra uses yyyy-M-d without leading zeros, so month 3 shows as "3" and
        // not "03", unlike the list's yyyy-MM-dd.
        assertTrue(map.getIntent().getStringExtra("time").startsWith(new SimpleDateFormat("yyyy-M-d").format(new Date())));
    }

    @Test
    public void trackHistoryListsTheDaysOfTheMonth() {
        TrajectoryActivity track = track();
        Ui.tap(track, R.id.trajectory);
        HistoricalTrajectoryActivity history = Ui.follow(track, HistoricalTrajectoryActivity.class);
        String today = new SimpleDateFormat("MM月dd日").format(new Date());
        Ui.waitFor(() -> Ui.shows(history, today));
        tapText(history, today);
        back(track, history);
        Ui.waitFor(() -> Ui.shows(track, "石家庄市长安区建设北大街"));
    }

    @Test
    public void theTrackOpensTheLivePositions() {
        // Track times are in seconds; 张伟's point is current and 刘洋's is 3600 s older.
        long now = System.currentTimeMillis() / 1000;
        LBSTraceClient.addEntity("张伟", 38.0492, 114.5311, now);
        LBSTraceClient.addEntity("刘洋", 38.0440, 114.5220, now - 3600);
        TrajectoryActivity track = track();
        Ui.tap(track, R.id.title_tv_right);
        RealTimeActivity live = Ui.follow(track, RealTimeActivity.class);
        assertTrue(Ui.shows(live, "实时定位"));
        // With one current point and one an hour old, the screen is expected to toast "1".
        Ui.waitFor(() -> "1".equals(Ui.toast()));
    }
}
