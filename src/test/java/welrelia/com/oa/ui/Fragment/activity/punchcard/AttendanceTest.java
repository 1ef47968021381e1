package welrelia.com.oa.ui.Fragment.activity.punchcard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.baidu.location.LocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.R;
import welrelia.com.oa.Session;
import welrelia.com.oa.Ui;
import welrelia.com.oa.model.NewShiftInfo;
import welrelia.com.oa.service.LocationService;
import welrelia.com.oa.ui.Fragment.activity.MainActivity;
import welrelia.com.oa.ui.Fragment.activity.attendance.AttendanceRecordActivity;
import welrelia.com.oa.ui.Fragment.activity.attendance.AttendanceShiftActivity;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.AboutDepartmentActivity;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.AddNewGroupActivity;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.AddShiftActivity;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.AttendanceGroupListActivity;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.BinDingActivity;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.NewShiftActivity;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.RuleSettingActivity;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.SignTimeActivity;
import welrelia.com.oa.ui.Fragment.activity.calendar.CalendarActivity;
import welrelia.com.oa.ui.Fragment.activity.calendar.TeamAttendanceActivity;
import welrelia.com.oa.ui.Fragment.activity.rollcall.ShiftsListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A1-A5: punch in and out, month attendance, shift calendar, attendance groups and shifts, roll call. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttendanceTest {

    /** The phone is at that place: the location service reports it. */
    private static void standAt(double lat, double lng, String address) {
        LocationClient.latitude = lat;
        LocationClient.longitude = lng;
        LocationClient.address = address;
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        Ui.waitFor(() -> String.valueOf(lat).equals(MyApplication.weidu));
    }

    private static SignActivity openSign(MainActivity home) {
        Session.tab(home, "工作");
        Ui.tap(home, R.id.punch_card);
        SignActivity sign = Ui.follow(home, SignActivity.class);
        Ui.waitFor(() -> Ui.shows(sign, "考勤组:大队机关考勤组"));
        return sign;
    }

    private static AttendanceGroupListActivity groups(MainActivity home, String shown) {
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_attendance_group);
        AttendanceGroupListActivity groups = Ui.follow(home, AttendanceGroupListActivity.class);
        Ui.waitFor(() -> Ui.shows(groups, shown));
        return groups;
    }

    /** Taps the button of the group's card. */
    private static void tapRow(AttendanceGroupListActivity groups, String name, int button) {
        RecyclerView rows = (RecyclerView) groups.findViewById(R.id.lv_attendance);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Ui.texts(rows.getChildAt(i)).contains(name)) Ui.tap(rows.getChildAt(i).findViewById(button));
        }
    }

    /** The screen opened for a result closes; its result goes back to the screen that opened it. */
    private static void back(Activity from, Activity opened) {
        Ui.waitFor(opened::isFinishing);
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        Ui.waitFor(() -> true);
    }

    /** What the people picker (NewCommunicationActivity) hands back. */
    private static void picked(Activity screen, String uid, String name) {
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 0,
                new Intent().putExtra("selectUid", uid).putExtra("selectName", name));
        Ui.waitFor(() -> true);
    }

    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** Opens the time picker of the field, turns its wheels to the hour and minute and confirms. */
    private static void pickTime(View field, int hour, int minute) throws Exception {
        Ui.tap(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = views(picker.getWindow().getDecorView(), NumberPicker.class);
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(wheels.get(0), hour, true);
        turn.invoke(wheels.get(1), minute, true);
        for (Button b : views(picker.getWindow().getDecorView(), Button.class)) {
            if ("确定".contentEquals(b.getText())) Ui.tap(b);
        }
    }

    /** Taps the list row showing that text (a row of the adapter built afresh). */
    private static void tapItem(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (Ui.texts(row).contains(text)) {
                if (!row.performClick()) list.performItemClick(row, i, i);
                Ui.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    private static NewShiftActivity shifts(RuleSettingActivity rules, String shown) {
        Ui.tap(rules, R.id.ll_kaoqin_time);
        NewShiftActivity shifts = Ui.follow(rules, NewShiftActivity.class);
        Ui.waitFor(() -> Ui.shows(shifts, shown));
        return shifts;
    }

    /** Taps the pencil of the shift's row in the shift list. */
    private static AddShiftActivity editShift(NewShiftActivity shifts, String name) {
        ListView list = (ListView) shifts.findViewById(R.id.new_shift_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((NewShiftInfo.DataBean) list.getAdapter().getItem(i)).getName())) {
                Ui.tap(list.getAdapter().getView(i, null, list).findViewById(R.id.iv));
            }
        }
        AddShiftActivity edit = Ui.follow(shifts, AddShiftActivity.class);
        Ui.waitFor(() -> name.contentEquals(((android.widget.EditText) edit.findViewById(R.id.add_shift_etshiftname)).getText()));
        return edit;
    }

    @Test
    public void punchInInRangeAndOutOnTheMapWithPhotoAndRemark() throws Exception {
        MainActivity home = Session.logIn("zhangwei");
        standAt(38.0439, 114.5209, "石家庄市长安区中山东路8号");
        SignActivity sign = openSign(home);
        assertTrue(Ui.shows(sign, "已进入考勤范围 :石家庄市长安区中山东路"));
        ListView rows = (ListView) sign.findViewById(R.id.sigh_listview);
        Ui.tap(rows.getAdapter().getView(0, null, rows).findViewById(R.id.lly_up));
        Ui.waitFor(() -> "打卡成功".equals(Ui.toast()));

        standAt(38.0600, 114.5600, "石家庄市长安区北二环东路");
        sign = openSign(home);
        assertTrue(Ui.shows(sign, "正常"));
        rows = (ListView) sign.findViewById(R.id.sigh_listview);
        Ui.tap(rows.getAdapter().getView(1, null, rows).findViewById(R.id.tvfanwei));
        PeripheryMapActivity map = Ui.follow(sign, PeripheryMapActivity.class);
        assertTrue(Ui.shows(map, "我的位置:(不在考勤外围内)"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Ui.tap(map, R.id.iv_pz);
        Intent camera = shadowOf(map).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(photo.getPath().substring("/root".length())))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(map).receiveResult(camera, Activity.RESULT_OK, null);
        Ui.type(map, R.id.et_bz, "外出查处违停");
        Ui.tap(map, R.id.btn_puchcard);
        Ui.waitFor(() -> shadowOf(map).getResultCode() == 23);
        assertEquals("打卡成功", Ui.toast());

        sign = openSign(home);
        assertTrue(Ui.shows(sign, "石家庄市长安区北二环东路"));
    }

    @Test
    public void shiftCalendarDayReportTeamAndAPersonsMonth() {
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_my_shift);
        CalendarActivity calendar = Ui.follow(home, CalendarActivity.class);
        Ui.waitFor(() -> Ui.shows(calendar, "全天值守"));
        assertTrue(Ui.shows(calendar, "王建国"));

        Ui.tap(calendar, R.id.btn_duiyuan);
        TeamAttendanceActivity team = Ui.follow(calendar, TeamAttendanceActivity.class);
        Ui.waitFor(() -> Ui.shows(team, "王建国"));
        ListView people = (ListView) team.findViewById(R.id.list_team_view);
        people.performItemClick(people.getChildAt(0), 0, 0);
        AttendanceRecordActivity record = Ui.follow(team, AttendanceRecordActivity.class);
        LocalDate today = LocalDate.now();
        String day = today.getMonthValue() + "月" + today.getDayOfMonth() + "日";
        Ui.waitFor(() -> Ui.shows(record, day));
        assertTrue(Ui.shows(record, "王建国" + today.getYear() + "年" + today.getMonthValue() + "月考勤记录"));
        assertTrue(Ui.shows(record, "异常"));

        ListView days = (ListView) record.findViewById(R.id.attendance_list);
        days.performItemClick(null, days.getCount() - 1, 0);
        AttendanceShiftActivity shift = Ui.follow(record, AttendanceShiftActivity.class);
        Ui.waitFor(() -> Ui.shows(shift, "未打卡"));
        assertTrue(Ui.shows(shift, "不正常"));
    }

    @Test
    public void attendanceGroupsAreListedAndOneIsDeleted() {
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_attendance_group);
        AttendanceGroupListActivity groups = Ui.follow(home, AttendanceGroupListActivity.class);
        Ui.waitFor(() -> Ui.shows(groups, "春运临时考勤组"));
        assertTrue(Ui.shows(groups, "大队机关考勤组"));
        RecyclerView rows = (RecyclerView) groups.findViewById(R.id.lv_attendance);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (Ui.texts(row).contains("春运临时考勤组")) Ui.tap(row.findViewById(R.id.attendance_img_del));
        }
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Ui.waitFor(() -> "删除成功".equals(Ui.toast()));
        assertTrue(!Ui.shows(groups, "春运临时考勤组"));
    }

    @Test
    public void aGroupIsCreatedWithDepartmentPeopleShiftPlaceAndRange() {
        MainActivity home = Session.logIn("admin");
        standAt(38.0300, 114.5300, "石家庄市裕华区槐安路");
        AttendanceGroupListActivity groups = groups(home, "大队机关考勤组");
        Ui.tap(groups, R.id.rl_select);
        AddNewGroupActivity group = Ui.follow(groups, AddNewGroupActivity.class);
        Ui.type(group, R.id.edit_group_name, "槐安路卡点考勤组");
        Ui.tap(group, R.id.ll_group_org);
        AboutDepartmentActivity departments = Ui.follow(group, AboutDepartmentActivity.class);
        ListView list = (ListView) departments.findViewById(R.id.ll_org_list);
        Ui.waitFor(() -> list.getAdapter() != null);
        tapItem(list, "宣传股");
        Ui.tap(departments, R.id.tv_sure);
        back(group, departments);
        Ui.waitFor(() -> Ui.shows(group, "宣传股"));
        Ui.tap(group, R.id.ll_principal);
        picked(group, "1", "王建国");
        Ui.tap(group, R.id.ll_other_person);
        picked(group, "5", "赵强");
        Ui.tap(group, R.id.tv_next);

        RuleSettingActivity rules = Ui.follow(group, RuleSettingActivity.class);
        NewShiftActivity shifts = shifts(rules, "白班");
        tapItem((ListView) shifts.findViewById(R.id.new_shift_list), "白班");
        Ui.tap(shifts, R.id.shift_shap);
        back(rules, shifts);
        Ui.waitFor(() -> Ui.shows(rules, "白班"));
        Ui.tap(rules, R.id.rl_select_fanwei);
        tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.fanwei_list_view), "300");
        Ui.tap(rules, R.id.tv_add_adrress);
        CeSshiPIO map = Ui.follow(rules, CeSshiPIO.class);
        Ui.waitFor(() -> Ui.shows(map, "石家庄市裕华区槐安路"));
        Ui.tap(map, R.id.title_tv_right);
        BinDingActivity place = Ui.follow(map, BinDingActivity.class);
        tapItem((ListView) place.findViewById(R.id.listview), "白班");
        Ui.type(place, R.id.et_name, "槐安路卡点");
        Ui.tap(place, R.id.title_tv_right);
        Ui.waitFor(() -> Ui.shows(rules, "槐安路卡点"));
        Ui.tap(rules, R.id.tv_save_group);
        Ui.waitFor(() -> "规则设置成功".equals(Ui.toast()));

        groups = groups(home, "槐安路卡点考勤组");
        assertTrue(Ui.shows(groups, "成员:2人, 1个参与部门:宣传股"));
        assertTrue(Ui.shows(groups, "石家庄市裕华区槐安路"));
    }

    @Test
    public void aGroupsInfoAndRulesAreEdited() {
        MainActivity home = Session.logIn("admin");
        AttendanceGroupListActivity groups = groups(home, "节假日执勤考勤组");
        tapRow(groups, "节假日执勤考勤组", R.id.btn_modify);
        AddNewGroupActivity group = Ui.follow(groups, AddNewGroupActivity.class);
        Ui.waitFor(() -> Ui.shows(group, "机动中队"));
        Ui.type(group, R.id.edit_group_name, "春节执勤考勤组");
        Ui.tap(group, R.id.ll_principal);
        picked(group, "2", "张伟");
        Ui.tap(group, R.id.tv_next);
        Ui.waitFor(() -> "修改考勤组成功".equals(Ui.toast()));

        groups = groups(home, "春节执勤考勤组");
        assertTrue(Ui.shows(groups, "负责人: 张伟"));
        tapRow(groups, "春节执勤考勤组", R.id.btn_rule);
        RuleSettingActivity rules = Ui.follow(groups, RuleSettingActivity.class);
        Ui.waitFor(() -> Ui.shows(rules, "自强路岗"));
        assertTrue(Ui.shows(rules, "300米"));
        Ui.tap(rules, R.id.rl_select_fanwei);
        tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.fanwei_list_view), "800");
        NewShiftActivity shifts = shifts(rules, "备勤班");
        tapItem((ListView) shifts.findViewById(R.id.new_shift_list), "备勤班");
        Ui.tap(shifts, R.id.shift_shap);
        back(rules, shifts);
        Ui.tap(rules, R.id.tv_save_group);
        Ui.waitFor(() -> "规则设置成功".equals(Ui.toast()));

        groups = groups(home, "春节执勤考勤组");
        tapRow(groups, "春节执勤考勤组", R.id.btn_rule);
        RuleSettingActivity again = Ui.follow(groups, RuleSettingActivity.class);
        Ui.waitFor(() -> Ui.shows(again, "800米"));
        assertTrue(Ui.shows(again, "备勤班"));
    }

    @Test
    public void aShiftIsCreatedWithItsClockInWindow() throws Exception {
        MainActivity home = Session.logIn("admin");
        AttendanceGroupListActivity groups = groups(home, "大队机关考勤组");
        tapRow(groups, "大队机关考勤组", R.id.btn_rule);
        RuleSettingActivity rules = Ui.follow(groups, RuleSettingActivity.class);
        NewShiftActivity shifts = shifts(rules, "白班");
        Ui.tap(shifts, R.id.add_shift);
        AddShiftActivity shift = Ui.follow(shifts, AddShiftActivity.class);
        Ui.type(shift, R.id.add_shift_etshiftname, "夜巡班");
        pickTime(shift.findViewById(R.id.tv_one_shangtime), 20, 0);
        pickTime(shift.findViewById(R.id.tv_xiaban_one), 8, 0);
        Ui.tap(shift, R.id.shift_one_btn);
        Ui.tap(shift, R.id.rly_settime);
        SignTimeActivity window = Ui.follow(shift, SignTimeActivity.class);
        assertTrue(Ui.shows(window, "20:00-08:00"));
        pickTime(window.findViewById(R.id.rly_shang_tiem_one), 19, 30);
        pickTime(window.findViewById(R.id.rly_xia_tiem_one), 9, 0);
        Ui.tap(window, R.id.btn_baocun);
        back(shift, window);
        assertTrue(Ui.shows(shift, "最早打卡时间:19:30"));
        Ui.tap(shift, R.id.btn_baocun);
        Ui.waitFor(shift::isFinishing);

        AddShiftActivity saved = editShift(shifts(rules, "夜巡班"), "夜巡班");
        assertTrue(Ui.shows(saved, "20:00"));
        assertTrue(Ui.shows(saved, "最早打卡时间:19:30"));
        assertTrue(Ui.shows(saved, "10 分钟"));
    }

    @Test
    public void aShiftIsEditedThenDeleted() {
        MainActivity home = Session.logIn("admin");
        AttendanceGroupListActivity groups = groups(home, "大队机关考勤组");
        tapRow(groups, "大队机关考勤组", R.id.btn_rule);
        RuleSettingActivity rules = Ui.follow(groups, RuleSettingActivity.class);
        AddShiftActivity shift = editShift(shifts(rules, "临时勤务班"), "临时勤务班");
        Ui.type(shift, R.id.add_shift_etshiftname, "临时早班");
        Ui.tap(shift, R.id.btn_baocun);
        Ui.waitFor(shift::isFinishing);

        AddShiftActivity renamed = editShift(shifts(rules, "临时早班"), "临时早班");
        assertTrue(Ui.shows(renamed, "09:00"));
        Ui.tap(renamed, R.id.title_tv_right);
        Ui.waitFor(renamed::isFinishing);
        NewShiftActivity left = shifts(rules, "白班");
        assertFalse(Ui.shows(left, "临时早班"));
    }

    @Test
    public void aGroupNeedsANameAndDepartmentsNoOtherGroupHas() {
        MainActivity home = Session.logIn("admin");
        AttendanceGroupListActivity groups = groups(home, "大队机关考勤组");
        Ui.tap(groups, R.id.rl_select);
        AddNewGroupActivity group = Ui.follow(groups, AddNewGroupActivity.class);
        Ui.tap(group, R.id.tv_next);
        assertEquals("请填写考勤组名称", Ui.toast());
        Ui.tap(group, R.id.ll_group_org);
        AboutDepartmentActivity departments = Ui.follow(group, AboutDepartmentActivity.class);
        ListView list = (ListView) departments.findViewById(R.id.ll_org_list);
        Ui.waitFor(() -> list.getAdapter() != null);
        tapItem(list, "秩序科");
        Ui.tap(departments, R.id.tv_sure);
        Ui.waitFor(() -> "秩序科,已在其他考勤组中考勤".equals(Ui.toast()));
        assertFalse(departments.isFinishing());
    }

    @Test
    public void theRollIsCalledInOneTapAndTheMemberSeesHimselfArrived() {
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_roll_call);
        ShiftsListActivity calls = Ui.follow(home, ShiftsListActivity.class);
        Ui.waitFor(() -> Ui.shows(calls, "早高峰护学岗"));
        ListView rows = (ListView) calls.findViewById(R.id.roll_list);
        Ui.tap(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.tv_shangban_yijian));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Ui.waitFor(() -> "一键点名成功".equals(Ui.toast()));

        MainActivity member = Session.logIn("zhangwei");
        Session.tab(member, "工作");
        Ui.tap(member, R.id.work_roll_shift);
        welrelia.com.oa.ui.Fragment.activity.rollcall.NewShiftActivity mine =
                Ui.follow(member, welrelia.com.oa.ui.Fragment.activity.rollcall.NewShiftActivity.class);
        Ui.waitFor(() -> Ui.shows(mine, "到岗"));
        assertTrue(Ui.shows(mine, "早高峰护学岗"));
    }
}
