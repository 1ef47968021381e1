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
import android.widget.TextView;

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
import java.util.Arrays;
import java.util.List;

import welrelia.com.oa.Constant.MyApplication;
import welrelia.com.oa.BackEnd;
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
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.SchedulingActivity;
import welrelia.com.oa.ui.Fragment.activity.attendancegroup.SignTimeActivity;
import welrelia.com.oa.ui.Fragment.activity.calendar.CalendarActivity;
import welrelia.com.oa.ui.Fragment.activity.calendar.TeamAttendanceActivity;
import welrelia.com.oa.ui.Fragment.activity.newTongxunlu.NewCommunicationActivity;
import welrelia.com.oa.ui.Fragment.activity.rollcall.AddUserActivity;
import welrelia.com.oa.ui.Fragment.activity.rollcall.MorningShiftActivity;
import welrelia.com.oa.ui.Fragment.activity.rollcall.NightShiftActivity;
import welrelia.com.oa.ui.Fragment.activity.rollcall.ShiftsListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Punching in and out, month attendance, shift calendar, attendance groups and shifts, roll call. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttendanceTest {

    /** The phone is at that place: the location service reports it. */
    static void standAt(double lat, double lng, String address) {
        LocationClient.latitude = lat;
        LocationClient.longitude = lng;
        LocationClient.address = address;
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        Ui.waitFor(() -> String.valueOf(lat).equals(MyApplication.weidu));
    }

    static SignActivity openSign(MainActivity home) {
        Session.tab(home, "工作");
        Ui.tap(home, R.id.punch_card);
        SignActivity sign = Ui.follow(home, SignActivity.class);
        Ui.waitFor(() -> Ui.shows(sign, "考勤组:大队机关考勤组"));
        return sign;
    }

    static AttendanceGroupListActivity groups(MainActivity home, String shown) {
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_attendance_group);
        AttendanceGroupListActivity groups = Ui.follow(home, AttendanceGroupListActivity.class);
        Ui.waitFor(() -> Ui.shows(groups, shown));
        return groups;
    }

    /** Taps the button of the group's card. */
    static void tapRow(AttendanceGroupListActivity groups, String name, int button) {
        RecyclerView rows = (RecyclerView) groups.findViewById(R.id.lv_attendance);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Ui.texts(rows.getChildAt(i)).contains(name)) Ui.tap(rows.getChildAt(i).findViewById(button));
        }
    }

    /** The screen opened for a result closes; its result goes back to the screen that opened it. */
    static void back(Activity from, Activity opened) {
        Ui.waitFor(opened::isFinishing);
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        Ui.waitFor(() -> true);
    }

    /** What the people picker (NewCommunicationActivity) hands back. */
    static void picked(Activity screen, String uid, String name) {
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 0,
                new Intent().putExtra("selectUid", uid).putExtra("selectName", name));
        Ui.waitFor(() -> true);
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** Opens the time picker of the field, turns its wheels to the hour and minute and confirms. */
    static void pickTime(View field, int hour, int minute) throws Exception {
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
    static void tapItem(ListView list, String text) {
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

    static NewShiftActivity shifts(RuleSettingActivity rules, String shown) {
        Ui.tap(rules, R.id.ll_kaoqin_time);
        NewShiftActivity shifts = Ui.follow(rules, NewShiftActivity.class);
        Ui.waitFor(() -> Ui.shows(shifts, shown));
        return shifts;
    }

    /** Taps the pencil of the shift's row in the shift list. */
    static AddShiftActivity editShift(NewShiftActivity shifts, String name) {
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

    /** Opens the scheduling of the group on next week (no edits yet, so no save is asked). */
    static SchedulingActivity nextWeek(MainActivity home, String group) {
        AttendanceGroupListActivity groups = groups(home, group);
        tapRow(groups, group, R.id.btn_edit);
        SchedulingActivity week = Ui.follow(groups, SchedulingActivity.class);
        Ui.waitFor(() -> ((ListView) week.findViewById(R.id.list)).getAdapter() != null);
        String monday = String.valueOf(((android.widget.TextView) week.findViewById(R.id.text_time_on_monday_time)).getText());
        Ui.tap(week, R.id.tv_dwon);
        Ui.waitFor(() -> !monday.contentEquals(((android.widget.TextView) week.findViewById(R.id.text_time_on_monday_time)).getText()));
        return week;
    }

    static List<String> row(SchedulingActivity week, String name) {
        ListView table = (ListView) week.findViewById(R.id.list);
        for (int i = 0; i < table.getAdapter().getCount(); i++) {
            List<String> texts = Ui.texts(table.getAdapter().getView(i, null, table));
            if (texts.contains(name)) return texts;
        }
        throw new AssertionError(name + " not scheduled");
    }

    /** Opens the roll calls and taps the button of the shift's row. */
    static void tapCall(MainActivity home, String shift, int button) {
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_roll_call);
        ShiftsListActivity calls = Ui.follow(home, ShiftsListActivity.class);
        ListView rows = (ListView) calls.findViewById(R.id.roll_list);
        Ui.waitFor(() -> row(rows, shift) != null);
        Ui.tap(row(rows, shift).findViewById(button));
    }

    /** The list row showing that text (built afresh from the adapter), or null. */
    static View row(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (Ui.texts(row).contains(text)) return row;
        }
        return null;
    }

    static String myShift(String account) {
        MainActivity member = Session.logIn(account);
        Session.tab(member, "工作");
        Ui.tap(member, R.id.work_roll_shift);
        welrelia.com.oa.ui.Fragment.activity.rollcall.NewShiftActivity mine =
                Ui.follow(member, welrelia.com.oa.ui.Fragment.activity.rollcall.NewShiftActivity.class);
        Ui.waitFor(() -> Ui.shows(mine, "夜间巡逻岗"));
        List<String> texts = Ui.texts(mine.getWindow().getDecorView());
        return texts.get(texts.indexOf("夜间巡逻岗") + 2);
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
        ListView days = (ListView) record.findViewById(R.id.attendance_list);
        Ui.waitFor(() -> days.getCount() > 0);
        days.setSelection(days.getCount() - 1);
        Ui.waitFor(() -> Ui.shows(record, day));
        assertTrue(Ui.shows(record, "王建国" + today.getYear() + "年" + today.getMonthValue() + "月考勤记录"));
        assertTrue(Ui.shows(record, "异常"));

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
        departments.finish();
        Ui.tap(group, R.id.ll_other_person);
        NewCommunicationActivity picker = Ui.follow(group, NewCommunicationActivity.class);
        Ui.waitFor(() -> Ui.shows(picker, "秩序科"));
        Ui.tapText(picker, "秩序科");
        Ui.waitFor(() -> Ui.shows(picker, "张伟"));
        Ui.tapText(picker, "张伟");
        Ui.tap(picker, R.id.new_tv_sure);
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("张伟,已在其他考勤组中考勤,是否改为到此考勤组中考勤?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dis_title)).getText().toString());
    }

    @Test
    public void theRollIsCalledInOneTapAndTheMemberSeesHimselfArrived() {
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_roll_call);
        ShiftsListActivity calls = Ui.follow(home, ShiftsListActivity.class);
        Ui.waitFor(() -> Ui.shows(calls, "早高峰护学岗"));
        BackEnd.unreachable(() -> {
            Ui.tap(home, R.id.work_roll_call);
            ShiftsListActivity offline = Ui.follow(home, ShiftsListActivity.class);
            Ui.waitFor(() -> "网络请求失败".equals(Ui.toast()));
            assertTrue(Ui.shows(offline, "早高峰护学岗"));
        });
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

    @Test
    public void theWeekIsScheduledByDayAndByCellAndSaved() {
        MainActivity home = Session.logIn("admin");
        SchedulingActivity week = nextWeek(home, "大队机关考勤组");
        Ui.tap(week, R.id.rl_time_monday);
        tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view), "白班");
        ListView table = (ListView) week.findViewById(R.id.list);
        for (int i = 0; i < table.getAdapter().getCount(); i++) {
            View row = table.getAdapter().getView(i, null, table);
            if (Ui.texts(row).contains("张伟")) Ui.tap(row.findViewById(R.id.rl_tuesday));
        }
        tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view), "休息");
        Ui.tap(week, R.id.rl_select);
        Ui.waitFor(() -> "排班保存成功".equals(Ui.toast()));
        assertTrue(week.isFinishing());

        SchedulingActivity saved = nextWeek(home, "大队机关考勤组");
        assertEquals(Arrays.asList("张伟", "白班", "休息", "全天值守"), row(saved, "张伟").subList(0, 4));
        assertEquals(Arrays.asList("王建国", "白班", "全天值守"), row(saved, "王建国").subList(0, 3));
    }

    @Test
    public void aPastDayCannotBeRescheduled() {
        MainActivity home = Session.logIn("admin");
        AttendanceGroupListActivity groups = groups(home, "大队机关考勤组");
        tapRow(groups, "大队机关考勤组", R.id.btn_edit);
        SchedulingActivity week = Ui.follow(groups, SchedulingActivity.class);
        Ui.waitFor(() -> ((ListView) week.findViewById(R.id.list)).getAdapter() != null);
        Ui.tap(week, R.id.rl_time_monday);
        assertEquals("不能修改历史排班", Ui.toast());
    }

    @Test
    public void theCheckInAndCheckOutCallsMarkEachPerson() {
        MainActivity home = Session.logIn("admin");
        tapCall(home, "夜间巡逻岗", R.id.tv_banci_shangban_join);
        MorningShiftActivity in = Ui.follow(home, MorningShiftActivity.class);
        ListView people = (ListView) in.findViewById(R.id.user_list_view);
        Ui.waitFor(() -> people.getAdapter().getCount() > 2);
        Ui.tap(row(people, "张伟").findViewById(R.id.tv_right_chidao));
        Ui.tap(in, R.id.rl_commit);
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && "点名完成".contentEquals(
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dis_title)).getText()));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wangcheng_sure));
        assertTrue(in.isFinishing());

        tapCall(home, "夜间巡逻岗", R.id.tv_banci_xiaban_join);
        NightShiftActivity out = Ui.follow(home, NightShiftActivity.class);
        ListView leaving = (ListView) out.findViewById(R.id.user_list_view);
        Ui.waitFor(() -> leaving.getAdapter() != null && leaving.getAdapter().getCount() > 1);
        Ui.tap(row(leaving, "刘洋").findViewById(R.id.tv_left_kuanggong));
        Ui.tap(out, R.id.rl_commit);
        Ui.waitFor(() -> "点名完成".contentEquals(
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dis_title)).getText()));

        assertEquals("迟到", myShift("zhangwei"));
        assertEquals("旷工", myShift("liuyang"));
    }

    @Test
    public void aMemberIsAddedToTheCheckInCall() {
        MainActivity home = Session.logIn("admin");
        tapCall(home, "午高峰护学岗", R.id.tv_banci_shangban_join);
        MorningShiftActivity in = Ui.follow(home, MorningShiftActivity.class);
        ListView users = (ListView) in.findViewById(R.id.user_list_view);
        Ui.waitFor(() -> row(users, "张伟") != null);
        Ui.tap(users.getAdapter().getView(users.getAdapter().getCount() - 1, null, users).findViewById(R.id.ll_add_user));
        AddUserActivity add = Ui.follow(in, AddUserActivity.class);
        ListView people = (ListView) add.findViewById(R.id.add_user_list_view);
        Ui.waitFor(() -> people.getAdapter() != null);
        tapItem(people, "王建国");
        Ui.tap(add, R.id.new_tv_sure);
        Ui.waitFor(add::isFinishing);
        // the result is handed back as a parcel, as on a phone (not the list the screens share)
        android.os.Parcel parcel = android.os.Parcel.obtain();
        shadowOf(add).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        shadowOf(in).receiveResult(shadowOf(in).getNextStartedActivityForResult().intent, shadowOf(add).getResultCode(),
                Intent.CREATOR.createFromParcel(parcel));
        assertTrue(row(users, "王建国") != null);

        tapCall(home, "午高峰护学岗", R.id.tv_banci_shangban_join);
        MorningShiftActivity again = Ui.follow(home, MorningShiftActivity.class);
        ListView listed = (ListView) again.findViewById(R.id.user_list_view);
        Ui.waitFor(() -> row(listed, "张伟") != null);
        assertTrue(row(listed, "王建国") != null);
    }
}
