package welrelia.com.oa.ui.Fragment.activity.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import com.baidu.location.LocationClient;

import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.R;
import welrelia.com.oa.Session;
import welrelia.com.oa.Ui;
import welrelia.com.oa.model.TaskAgencyinfo;
import welrelia.com.oa.ui.Fragment.activity.MainActivity;
import welrelia.com.oa.ui.Fragment.activity.event.EventReportActivity;
import welrelia.com.oa.ui.Fragment.activity.event.SelectorEventPhotoActivity;
import welrelia.com.oa.utils.PreferenceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task centre and to-do lists, task detail and review, handling report, assigning, all tasks with filters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskCenterTest {

    /**
     * Each call logs in afresh, so the account decides whose tasks, counts and tabs the screens
     * show.
     */
    private static TaskCenterActivity taskCentre(String account) {
        MainActivity home = Session.logIn(account);
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_task);
        return Ui.follow(home, TaskCenterActivity.class);
    }

    /** What a picker (the people picker NewCommunicationActivity, the photo picker) hands back to the screen that opened it. */
    private static void picked(Activity screen, int resultCode, Intent data) {
        // Answers the request the screen started last, so the picker must have been opened just
        // before; with no such request Robolectric gives null here and this throws.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, resultCode, data);
        Ui.waitFor(() -> true);
    }

    /**
     * Accepts the date the picker already shows, so tests get no fixed deadline or start date.
     */
    private static void confirmDate() {
        Dialog picker = ShadowDialog.getLatestDialog();
        for (View v : picker.getWindow().getDecorView().getTouchables()) {
            if (v instanceof android.widget.Button && "确定".contentEquals(((android.widget.Button) v).getText())) Ui.tap(v);
        }
    }

    /** The assigner gives a new task to the executor from the task centre, with a deadline and a place picked on the map. */
    private static EventReportActivity assign(String assigner, String executorId, String executorName, String desc) {
        TaskCenterActivity centre = taskCentre(assigner);
        Ui.tap(centre, R.id.task_rl_assigned);
        EventReportActivity form = Ui.follow(centre, EventReportActivity.class);
        assertTrue(Ui.shows(form, "任务指派"));
        Ui.tap(form, R.id.ll_event_participate);
        // The form reads the chosen executor from preferences, not from the intent, so both values
        // are written before the result with code 6 arrives.
        PreferenceUtils.setString(form, UserSP.selectTaskName, executorName);
        PreferenceUtils.setString(form, UserSP.selectTaskId, executorId);
        picked(form, 6, new Intent());
        assertTrue(Ui.shows(form, executorName));
        Ui.tap(form, R.id.ll_event_cutoff_time);
        confirmDate();
        Ui.tap(form, R.id.ib_select_location);
        SelectLoctionActivity place = Ui.follow(form, SelectLoctionActivity.class);
        Ui.waitFor(() -> true);
        Ui.type(place, R.id.et_address, "石家庄市裕华区裕华路与体育大街交口");
        Ui.tap(place, R.id.title_tv_right);
        // Robolectric does not pass a result from one activity to another, so the place screen's
        // result is handed to the form here.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(place).getResultIntent());
        Ui.type(form, R.id.editSms, desc);
        // This only submits; callers wait for the 上报成功 toast themselves.
        Ui.tap(form, R.id.rl_select);
        return form;
    }

    /** Opens the to-do row of that task id (null: the newest) on the tab (1 to handle, 2 to review). */
    private static TaskDateActivity openTodo(String account, int tab, String id) {
        TaskCenterActivity centre = taskCentre(account);
        Ui.tap(centre, R.id.task_rl_upcoming);
        UpcomingTaskActivity todo = Ui.follow(centre, UpcomingTaskActivity.class);
        if (tab == 2) todo.findViewById(R.id.up_task_btn2).performClick();
        ListView list = (ListView) todo.findViewById(R.id.listview);
        // With id null the first row matches, so this waits only for a non-empty list and takes
        // row 0.
        Ui.waitFor(() -> position(list, id) >= 0);
        int at = position(list, id);
        // The click needs a row view; one is built from the adapter for that position.
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        return Ui.follow(todo, TaskDateActivity.class);
    }

    /**
     * Gives -1 when no row has the id or the list is empty.
     */
    private static int position(ListView list, String id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every item is cast to TaskAgencyinfo.DataBean, so the adapter must hold only those.
            if (id == null || id.equals(((TaskAgencyinfo.DataBean) list.getAdapter().getItem(i)).getId())) return i;
        }
        return -1;
    }

    @Test
    public void taskCentreCountsAndListsTheUsersTasks() {
        // A fresh task for 李娜 (id 4) gives lina something to handle, so the tv_news count appears.
        assign("admin", "4", "李娜", "清理胜利北大街路口积水");
        Ui.waitFor(() -> ShadowToast.showedToast("上报成功"));

        TaskCenterActivity centre = taskCentre("lina");
        Ui.waitFor(() -> centre.findViewById(R.id.tv_news).getVisibility() == View.VISIBLE);
        Ui.tap(centre, R.id.task_rl_upcoming);
        UpcomingTaskActivity todo = Ui.follow(centre, UpcomingTaskActivity.class);
        Ui.waitFor(() -> Ui.shows(todo, "王建国 指派给 李娜"));
        assertTrue(Ui.shows(todo, "待处理"));
        long shown = System.currentTimeMillis();
        Ui.waitFor(() -> System.currentTimeMillis() - shown > 1000); // the list asks twice (create, resume): both answer
        todo.findViewById(R.id.up_task_btn2).performClick();
        // lina has nothing to review, so the second tab falls back to textzanwu.
        Ui.waitFor(() -> todo.findViewById(R.id.textzanwu).getVisibility() == View.VISIBLE);
    }

    @Test
    public void assignerSeesTheReportAndApprovesIt() {
        // Task id 2 must already be waiting for admin's review, reported once by 刘洋.
        TaskDateActivity detail = openTodo("admin", 2, "2");
        Ui.waitFor(() -> Ui.shows(detail, "已联系车主挪走三辆违停车辆"));
        assertTrue(Ui.shows(detail, "王建国 指派给 刘洋"));
        assertTrue(Ui.shows(detail, "刘洋第1次上报"));
        assertTrue(Ui.shows(detail, "石家庄市长安区建设北大街"));
        assertTrue(Ui.shows(detail, "待审核"));
        Ui.tap(detail, R.id.task_date_renwujindu);
        Ui.waitFor(() -> Ui.shows(detail, "提交了处理结果"));
        Ui.tap(detail, R.id.up_task_adopt);
        Ui.waitFor(() -> ShadowToast.showedToast("审核成功"));
        // Approving closes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void executorReportsHowTheTaskWasHandled() throws Exception {
        assign("admin", "2", "张伟", "疏导中山路口拥堵车辆");
        Ui.waitFor(() -> ShadowToast.showedToast("上报成功"));
        // Set before the handle screen opens, which shows this address as the place of handling.
        LocationClient.address = "石家庄市长安区中山东路12号";
        TaskDateActivity detail = openTodo("zhangwei", 1, null);
        Ui.waitFor(() -> Ui.shows(detail, "疏导中山路口拥堵车辆"));
        Ui.tap(detail, R.id.task_datebtn);
        TaskHandleActivity handle = Ui.follow(detail, TaskHandleActivity.class);
        Ui.waitFor(() -> Ui.shows(handle, "石家庄市长安区中山东路12号"));
        Ui.type(handle, R.id.editSms, "已疏导完毕，道路恢复通行");
        Ui.tap(handle, R.id.btn_seletor_photo);
        File photo = File.createTempFile("scene", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        HashMap<String, String> files = new HashMap<>();
        // filesMap maps each chosen path to itself.
        files.put(photo.getPath(), photo.getPath());
        picked(handle, SelectorEventPhotoActivity.RESULT_SELECTED, new Intent().putExtra("filesMap", files));
        Ui.tap(handle, R.id.title_tv_right);
        Ui.waitFor(() -> ShadowToast.showedToast("上报成功"));
        // After a report the handle screen moves on to the full task list.
        Ui.follow(handle, AllTasksListActivity.class);

        // The newest row on admin's review tab is the report just made.
        TaskDateActivity review = openTodo("admin", 2, null);
        Ui.waitFor(() -> Ui.shows(review, "已疏导完毕，道路恢复通行"));
        assertTrue(Ui.shows(review, "石家庄市长安区中山东路12号"));
    }

    @Test
    public void assignedTaskReachesTheExecutorsToDoList() {
        assign("admin", "3", "刘洋", "协助处置中山路追尾事故");
        Ui.waitFor(() -> ShadowToast.showedToast("上报成功"));

        TaskDateActivity detail = openTodo("liuyang", 1, null);
        Ui.waitFor(() -> Ui.shows(detail, "协助处置中山路追尾事故"));
        assertTrue(Ui.shows(detail, "王建国 指派给 刘洋"));
        // The place typed on the map screen reaches the executor's detail.
        assertTrue(Ui.shows(detail, "石家庄市裕华区裕华路与体育大街交口"));
    }

    @Test
    public void allTasksAreFilteredByStatusAssignerAndDeadline() {
        TaskCenterActivity centre = taskCentre("admin");
        Ui.tap(centre, R.id.task_rl_alltask);
        AllTasksListActivity all = Ui.follow(centre, AllTasksListActivity.class);
        Ui.waitFor(() -> Ui.shows(all, "李娜 指派给 赵强"));
        RecyclerView rows = (RecyclerView) all.findViewById(R.id.task_alllist_rlyview);

        Ui.tap(all, R.id.all_task_zttja);
        Ui.tap(all, R.id.all_task_zhipairen);
        // The assigner picker answers with code 8, carrying selectUid and selectName.
        picked(all, 8, new Intent().putExtra("selectUid", "4").putExtra("selectName", "李娜"));
        Ui.tap(all, R.id.all_task_ok);
        // Only one task was assigned by 李娜 with this status.
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(Ui.shows(all, "李娜 指派给 赵强"));

        Ui.tap(all, R.id.all_task_selecttime);
        SelectTimeActivity time = Ui.follow(all, SelectTimeActivity.class);
        Ui.tap(time, R.id.rly_kaishi);
        confirmDate();
        Ui.tap(time, R.id.title_tv_left);
        // The time screen is left by its left title button, and its result goes back with code 0.
        shadowOf(all).receiveResult(shadowOf(all).getNextStartedActivityForResult().intent, 0, shadowOf(time).getResultIntent());
        Ui.tap(all, R.id.all_task_ok);
        // No task matches the start date picked as it stands, so the list empties.
        Ui.waitFor(() -> rows.getAdapter().getItemCount() == 0);

        Ui.tap(all, R.id.all_task_del);
        Ui.tap(all, R.id.all_task_ok);
        // all_task_del drops the filters, so more than the single filtered row comes back.
        Ui.waitFor(() -> rows.getAdapter().getItemCount() > 1);
    }

    @Test
    public void aReportWithoutDescriptionIsRefused() {
        // Task id 1 must be on zhangwei's handle tab.
        TaskDateActivity detail = openTodo("zhangwei", 1, "1");
        Ui.tap(detail, R.id.task_datebtn);
        TaskHandleActivity handle = Ui.follow(detail, TaskHandleActivity.class);
        // Submitting with an empty description is refused, and the screen stays open.
        Ui.tap(handle, R.id.title_tv_right);
        assertEquals("请填写事件描述", Ui.toast());
        assertFalse(handle.isFinishing());
    }

    @Test
    public void aTaskWithoutExecutorIsRefused() {
        TaskCenterActivity centre = taskCentre("admin");
        Ui.tap(centre, R.id.task_rl_assigned);
        EventReportActivity form = Ui.follow(centre, EventReportActivity.class);
        Ui.type(form, R.id.editSms, "路口巡查");
        // No executor was chosen, so the form refuses and stays open.
        Ui.tap(form, R.id.rl_select);
        assertEquals("请选择执行人", Ui.toast());
        assertFalse(form.isFinishing());
    }
}
