package welrelia.com.oa.ui.Fragment.activity.inspection;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import oaserver.Store;
import welrelia.com.oa.BackEnd;
import welrelia.com.oa.R;
import welrelia.com.oa.ui.Fragment.activity.electronic.AnalysisActivity;
import welrelia.com.oa.ui.Fragment.activity.electronic.ThisWhoLeaderActivity;
import welrelia.com.oa.ui.Fragment.activity.attendance.AttendanceRecordActivity;
import welrelia.com.oa.Session;
import welrelia.com.oa.Ui;
import welrelia.com.oa.ui.Fragment.activity.CeShiActivity;
import welrelia.com.oa.ui.Fragment.activity.MainActivity;
import welrelia.com.oa.ui.Fragment.activity.electronic.AggregateActivity;
import welrelia.com.oa.ui.Fragment.activity.electronic.AggregateDateActivity;
import welrelia.com.oa.ui.Fragment.activity.electronic.AttendanceActivity;
import welrelia.com.oa.ui.Fragment.activity.electronic.InspectionActivity;
import welrelia.com.oa.ui.Fragment.activity.electronic.LedgerActivity;
import welrelia.com.oa.ui.Fragment.activity.electronic.RoundsActivity;
import welrelia.com.oa.ui.Fragment.activity.trajectory.TrajectoryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The work-check dashboard, per-unit and personal statistics, real-time supervision map, electronic supervision. */
@RunWith(RobolectricTestRunner.class)
public class InspectionTest {

    /** A new officer of the brigade's department, with a sign of that state today. */
    private static int officer(String name, int department, int signState) {
        Store store = BackEnd.start().store;
        synchronized (store) {
            JsonObject u = new JsonObject();
            u.addProperty("name", name);
            u.addProperty("companyId", 1);
            u.addProperty("departmentId", department);
            // The user id is taken from the inserted row and links the sign to this user.
            int id = Store.num(store.insert("users", u), "id");
            JsonObject s = new JsonObject();
            s.addProperty("userId", id);
            s.addProperty("signTime", LocalDate.now() + " 08:20:00");
            // The sign state is stored as given; the late-count test passes 2, and the other tests
            // pass 1.
            s.addProperty("state", signState);
            store.insert("signs", s);
            return id;
        }
    }

    /** A new officer of the brigade, on duty at that place. */
    private static int onDuty(String name, String mobile, String lat, String lng) {
        Store store = BackEnd.start().store;
        synchronized (store) {
            JsonObject u = new JsonObject();
            u.addProperty("name", name);
            u.addProperty("mobile", mobile);
            u.addProperty("companyId", 1);
            u.addProperty("departmentId", 2);
            // Online, with a position and a location time today, as the map and rounds tests need.
            u.addProperty("online", 1);
            u.addProperty("lat", lat);
            u.addProperty("lng", lng);
            u.addProperty("address", "和平路口");
            u.addProperty("locTime", LocalDate.now() + " 09:30:00");
            return Store.num(store.insert("users", u), "id");
        }
    }

    /** Adds a row of these fields (name, value, ...) to the table; returns its id. */
    private static int insert(String table, Object... fields) {
        Store store = BackEnd.start().store;
        synchronized (store) {
            JsonObject r = new JsonObject();
            // Fields alternate name and value. An odd count throws ArrayIndexOutOfBoundsException,
            // and a non-String name throws ClassCastException. Every value is stored as a string:
            // insert("users", "name", "x", "departmentId", 2) gives
            // {"name":"x","departmentId":"2"}, and a LocalDate is stored in its ISO form
            // yyyy-MM-dd.
            for (int i = 0; i < fields.length; i += 2) r.addProperty((String) fields[i], String.valueOf(fields[i + 1]));
            return Store.num(store.insert(table, r), "id");
        }
    }

    /**
     * An event report at 11:00 today by user 2 in the given department. Unlike insert, it stores
     * the numeric fields as numbers.
     */
    private static void event(int deptId, int eventId, int eventSubId, String describe) {
        Store store = BackEnd.start().store;
        synchronized (store) {
            JsonObject e = new JsonObject();
            e.addProperty("companyId", 1);
            e.addProperty("deptId", deptId);
            e.addProperty("createrId", 2);
            e.addProperty("eventId", eventId);
            e.addProperty("eventSubId", eventSubId);
            e.addProperty("describe", describe);
            e.addProperty("eventState", 1);
            e.addProperty("createTime", LocalDate.now() + " 11:00:00");
            store.insert("eventReports", e);
        }
    }

    private static JobActivity dashboard(MainActivity home) {
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_reports);
        JobActivity job = Ui.follow(home, JobActivity.class);
        // Returns only once the job_panbai count shows text; each call opens a new dashboard.
        Ui.waitFor(() -> !((TextView) job.findViewById(R.id.job_panbai)).getText().toString().isEmpty());
        return job;
    }

    /**
     * Depth-first search for a TextView whose whole text equals text, not merely contains it;
     * returns the first match in child order, or null.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static InspectionActivity hub(MainActivity home) {
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_dzdc);
        return Ui.follow(home, InspectionActivity.class);
    }

    private static void link(InspectionActivity hub, String url) {
        WebView page = (WebView) hub.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url));
    }

    /**
     * Expands every group so that the child rows exist to be searched.
     */
    private static void expandAll(ExpandableListView list) {
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) list.expandGroup(i);
        Ui.waitFor(() -> true);
    }

    /**
     * Returns the index among the list's current child views, not the adapter position; the two
     * agree only while the first visible item is 0. Throws when no child shows the text.
     */
    private static int position(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (withText(list.getChildAt(i), text) != null) return i;
        throw new AssertionError(text + " not listed");
    }

    /**
     * A synthetic upward drag at mid-width from y=400 to y=0, in two moves 10 ms apart, with
     * coordinates relative to the view; all events share down time t.
     */
    private static void pullUp(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 0, 0));
    }

    @Test
    public void dashboardCountsLeadToTheAttendanceDetail() {
        int id = officer("迟到警员", 2, 2);
        MainActivity home = Session.logIn("admin");
        JobActivity job = dashboard(home);
        Ui.waitFor(() -> !"0".equals(((TextView) job.findViewById(R.id.job_chidao)).getText().toString()));
        Ui.tap(job, R.id.job_chidao);
        JobStatusDetailActivity detail = Ui.follow(job, JobStatusDetailActivity.class);
        Ui.waitFor(() -> Ui.shows(detail, "迟到警员"));
        assertTrue(Ui.shows(detail, "上班已打卡 08:20"));

        // 未排班: the officer has no duty today until one is scheduled
        int unscheduled = Integer.parseInt(((TextView) job.findViewById(R.id.job_weipaiban)).getText().toString());
        // The schedule is added after the count was read: if 5 were unscheduled before, a newly
        // opened dashboard must show 4.
        insert("onDutySchedules", "onDutyId", 1, "companyId", 1, "userId", id, "day", LocalDate.now());
        JobActivity again = dashboard(home);
        assertEquals(String.valueOf(unscheduled - 1), ((TextView) again.findViewById(R.id.job_weipaiban)).getText().toString());
    }

    @Test
    public void unitEventStatisticsRankTheTopOfficer() {
        int id = officer("上报能手", 1, 1);
        Store store = BackEnd.start().store;
        synchronized (store) {
            // Minutes come from "10:0" + i, giving 10:00:00 to 10:08:00; i must stay below 10, or
            // the time would read "10:010:00".
            for (int i = 0; i < 9; i++) {
                JsonObject e = new JsonObject();
                e.addProperty("companyId", 1);
                e.addProperty("deptId", 1);
                e.addProperty("createrId", id);
                e.addProperty("eventId", 1);
                e.addProperty("eventSubId", 2);
                e.addProperty("createTime", LocalDate.now() + " 10:0" + i + ":00");
                store.insert("eventReports", e);
            }
        }
        JobActivity job = dashboard(Session.logIn("admin"));
        Ui.tap(job, R.id.job_lly_event);
        EventStatisticsActivity stats = Ui.follow(job, EventStatisticsActivity.class);
        Ui.waitFor(() -> Ui.shows(stats, "上报能手"));
        assertTrue(Ui.shows(stats, "指挥中心"));
        // 9 is the number of reports this officer just made.
        assertTrue(Ui.shows(stats, "9"));

        // another unit of the popup: its own people and the company's departments rank on the ranking pages
        int second = officer("宣传次席", 3, 1), first = officer("宣传首席", 3, 1);
        // The second officer is created first and gets one report, and the first gets two, so the
        // ranking follows the counts, not creation order. insert stores these ids as strings.
        insert("eventReports", "companyId", 1, "deptId", 3, "createrId", second, "createTime", LocalDate.now() + " 11:00:00");
        insert("eventReports", "companyId", 1, "deptId", 3, "createrId", first, "createTime", LocalDate.now() + " 11:10:00");
        insert("eventReports", "companyId", 1, "deptId", 3, "createrId", first, "createTime", LocalDate.now() + " 11:20:00");
        Ui.tap(stats, R.id.ll_select_organize);
        ListView popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.event_organzte_list);
        Ui.waitFor(() -> true);
        int at = position(popup, "宣传股");
        // at is a child index used as the position, which holds only while the popup list is
        // unscrolled.
        popup.performItemClick(popup.getChildAt(at), at, 0);
        Ui.waitFor(() -> Ui.shows(stats, "宣传首席"));
        Ui.tap(stats, R.id.tv_event_statistics_bumen);
        RankingActivity units = Ui.follow(stats, RankingActivity.class);
        Ui.waitFor(() -> Ui.shows(units, "宣传股"));
        Ui.tap(stats, R.id.ll_ranking);
        RankingActivity people = Ui.follow(stats, RankingActivity.class);
        ListView ranked = (ListView) people.findViewById(R.id.list_view_data);
        Ui.waitFor(() -> ranked.getChildCount() > 0);
        // Names and counts alternate, with the highest count first.
        assertEquals(Arrays.asList("宣传首席", "2", "宣传次席", "1"), Ui.texts(ranked));
    }

    @Test
    public void personalStatisticsShowTheUser() {
        // the user took part in one event (张伟 in two, so the user is second) and in one stop-and-check
        insert("eventReports", "companyId", 1, "deptId", 2, "createrId", 2, "eventId", 1, "eventSubId", 2, "participants", "1,2", "createTime", LocalDate.now() + " 12:00:00");
        insert("eventReports", "companyId", 1, "deptId", 2, "createrId", 2, "eventId", 1, "eventSubId", 2, "participants", "2", "createTime", LocalDate.now() + " 12:10:00");
        // Stop-and-check participants are a JSON array of UserId/DeptId objects, not the
        // comma-separated ids that events use.
        insert("inventoryReports", "companyId", 1, "deptId", 2, "createrId", 2, "participants", "[{\"UserId\":1,\"DeptId\":1}]", "createTime", LocalDate.now() + " 12:20:00");
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_mine);
        StatisticsActivity mine = Ui.follow(home, StatisticsActivity.class);
        // 王建国 is the name shown for the admin account.
        Ui.waitFor(() -> Ui.shows(mine, "王建国"));
        assertTrue(Ui.shows(mine, "指挥中心"));
        assertEquals("参与 : 1件", ((TextView) mine.findViewById(R.id.statistics_event_cynum)).getText().toString());
        assertEquals("队内排名 : 2", ((TextView) mine.findViewById(R.id.statistics_event_cynumpaiming)).getText().toString());
        assertEquals("参与 : 1件", ((TextView) mine.findViewById(R.id.statistics_pancha_cynum)).getText().toString());
        assertEquals("队内排名 : 1", ((TextView) mine.findViewById(R.id.statistics_pancha_cynumpm)).getText().toString());
    }

    @Test
    public void supervisionMapPlacesTheUnitsPeopleAndFences() throws Exception {
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "工作台");
        // The label is matched exactly, and its parent is tapped as the entry's click target.
        Ui.tap((View) withText(home.getWindow().getDecorView(), "实时督查").getParent());
        CeShiActivity map = Ui.follow(home, CeShiActivity.class);
        Spinner units = (Spinner) map.findViewById(R.id.spinner_unit);
        Ui.waitFor(() -> units.getAdapter() != null);
        assertEquals("全部", units.getAdapter().getItem(0));
        // This is the same private overlays field of BaiduMap read by the event place preview; the
        // map counts as ready once it holds any overlay.
        java.lang.reflect.Field overlays = BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.ceshimapview)).getMap();
        Ui.waitFor(() -> {
            try {
                return !((List<?>) overlays.get(baidu)).isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void supervisionHubOpensAttendanceAndOffPostHistory() {
        MainActivity home = Session.logIn("admin");
        InspectionActivity hub = hub(home);
        link(hub, "attendance://");
        AttendanceActivity attendance = Ui.follow(hub, AttendanceActivity.class);
        Ui.waitFor(() -> Ui.shows(attendance, "指挥中心"));

        InspectionActivity again = hub(home);
        link(again, "aggregat://");
        AggregateActivity history = Ui.follow(again, AggregateActivity.class);
        Ui.waitFor(() -> Ui.shows(history, "09:40 张伟 离开 中山路执勤区"));
    }

    @Test
    public void unitStatisticsDetailCountsEventsByType() {
        event(1, 4, 6, "解放路口闯红灯");
        JobActivity job = dashboard(Session.logIn("admin"));
        Ui.tap(job, R.id.job_lly_event);
        EventStatisticsActivity stats = Ui.follow(job, EventStatisticsActivity.class);
        Ui.waitFor(() -> Ui.shows(stats, "指挥中心"));
        Ui.tap(stats, R.id.tv_event_statistics_xiangxi);
        DetailsStatisticsActivity detail = Ui.follow(stats, DetailsStatisticsActivity.class);
        Ui.waitFor(() -> Ui.shows(detail, "闯红灯"));
        assertTrue(Ui.shows(detail, "交通违法"));
    }

    @Test
    public void supervisionMapPersonsPopupCallsAndLinksTheTrack() {
        // The map is centred on these coordinates further down.
        int id = onDuty("巡逻民警甲", "13912345678", "38.06000", "114.56000");
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "工作台");
        Ui.tap((View) withText(home.getWindow().getDecorView(), "实时督查").getParent());
        CeShiActivity map = Ui.follow(home, CeShiActivity.class);
        MapView mapView = (MapView) map.findViewById(R.id.ceshimapview);
        // Each poll re-centres on the officer's coordinates at zoom 19 and sends a lone ACTION_UP
        // at the map's centre as the tap. It repeats until the officer's name appears inside the
        // map view.
        Ui.waitFor(() -> {
            // the user centres the map closely on the person and taps the marker there
            mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(new LatLng(38.06, 114.56)).zoom(19).build()));
            long t = SystemClock.uptimeMillis();
            mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, mapView.getWidth() / 2f, mapView.getHeight() / 2f, 0));
            return withText(mapView, "巡逻民警甲") != null;
        });
        Ui.tap(mapView.findViewById(R.id.tv_call));
        PopupWindow contact = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // tv_jingxin dials the officer's mobile as a tel: URI.
        Ui.tap(contact.getContentView().findViewById(R.id.tv_jingxin));
        Intent dial = shadowOf(map).getNextStartedActivity();
        assertEquals("tel:13912345678", dial.getDataString());
        Ui.tap(mapView.findViewById(R.id.tv_weizhi));
        Intent track = shadowOf(map).getNextStartedActivity();
        assertEquals(TrajectoryActivity.class.getName(), track.getComponent().getClassName());
        // The track screen gets the user id as a string extra named uid.
        assertEquals(String.valueOf(id), track.getStringExtra("uid"));
    }

    @Test
    public void attendanceOverviewStepsDaysAndSwitchesToTheMonth() {
        int id = officer("昨日值班警员", 3, 1);
        Store store = BackEnd.start().store;
        synchronized (store) {
            // Moves the officer's only sign to yesterday, so the officer should appear under the
            // previous day only.
            for (JsonObject s : store.where("signs", "userId", id)) s.addProperty("signTime", LocalDate.now().minusDays(1) + " 08:20:00");
        }
        InspectionActivity hub = hub(Session.logIn("admin"));
        link(hub, "attendance://");
        AttendanceActivity attendance = Ui.follow(hub, AttendanceActivity.class);
        ExpandableListView days = (ExpandableListView) attendance.findViewById(R.id.listview);
        Ui.waitFor(() -> days.getExpandableListAdapter().getGroupCount() > 0);
        expandAll(days);
        assertFalse(Ui.shows(attendance, "昨日值班警员"));
        // attendance_qianyiyue steps back one day; groups are expanded again on every poll so the
        // reloaded rows can be found.
        Ui.tap(attendance, R.id.attendance_qianyiyue);
        Ui.waitFor(() -> {
            expandAll(days);
            return Ui.shows(attendance, "昨日值班警员");
        });
        Ui.tap(attendance, R.id.attendance_meiyue);
        // On the 1st of a month, yesterday falls in the previous month, so the month view has to
        // step back once as well.
        if (LocalDate.now().getDayOfMonth() == 1) Ui.tap(attendance, R.id.attendance_qianyiyue);
        ExpandableListView month = (ExpandableListView) attendance.findViewById(R.id.listView1);
        Ui.waitFor(() -> {
            expandAll(month);
            return Ui.shows(attendance, "昨日值班警员");
        });
    }

    @Test
    public void dutyLedgerListsTodaysEventsOnly() {
        event(2, 1, 3, "槐安路两车刮擦");
        InspectionActivity hub = hub(Session.logIn("admin"));
        link(hub, "ledger://");
        LedgerActivity ledger = Ui.follow(hub, LedgerActivity.class);
        RecyclerView list = (RecyclerView) ledger.findViewById(R.id.eventlist_recyview);
        Ui.waitFor(() -> Ui.listed(ledger, list, "槐安路两车刮擦"));
        assertTrue(Ui.shows(ledger, "普通-交通事故"));
        // Only today's events are listed, so this description must be absent.
        assertFalse(Ui.listed(ledger, list, "中山东路两车刮擦，已协商处理"));
    }

    @Test
    public void dutyLedgerSaysWhenThereIsNoMore() {
        InspectionActivity hub = hub(Session.logIn("admin"));
        link(hub, "ledger://");
        LedgerActivity ledger = Ui.follow(hub, LedgerActivity.class);
        RecyclerView list = (RecyclerView) ledger.findViewById(R.id.eventlist_recyview);
        Ui.waitFor(() -> list.getAdapter().getItemCount() > 0);
        Ui.waitFor(() -> {
            // Each poll scrolls to the last item, pulls up for the next page, runs 2.5 s of
            // main-looper time, then checks the latest toast; it stops once the end-of-list toast
            // shows.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Ui.waitFor(() -> true);
            pullUp(ledger.findViewById(R.id.eventlist_twinkreflaylayout));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            return "没有更多信息了".equals(Ui.toast());
        });
    }

    @Test
    public void postRoundsListThePeopleOnDutyAndOpenTheirTrack() {
        int id = onDuty("巡逻民警乙", "13912340000", "38.05000", "114.52000");
        InspectionActivity hub = hub(Session.logIn("admin"));
        link(hub, "zhagang://");
        RoundsActivity rounds = Ui.follow(hub, RoundsActivity.class);
        ListView people = (ListView) rounds.findViewById(R.id.lv_rounds);
        Ui.waitFor(() -> Ui.shows(rounds, "巡逻民警乙"));
        int at = position(people, "巡逻民警乙");
        // at is a child index, passed as both the position and the id.
        people.performItemClick(people.getChildAt(at), at, at);
        Intent track = shadowOf(rounds).getNextStartedActivity();
        assertEquals(TrajectoryActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(String.valueOf(id), track.getStringExtra("uid"));
    }

    @Test
    public void offPostHistoryOpensTheDetail() {
        InspectionActivity hub = hub(Session.logIn("admin"));
        link(hub, "aggregat://");
        AggregateActivity history = Ui.follow(hub, AggregateActivity.class);
        ListView list = (ListView) history.findViewById(R.id.agg_listview);
        Ui.waitFor(() -> Ui.shows(history, "09:40 张伟 离开 中山路执勤区"));
        int at = position(list, "09:40 张伟 离开 中山路执勤区");
        list.performItemClick(list.getChildAt(at), at, at);
        AggregateDateActivity detail = Ui.follow(history, AggregateDateActivity.class);
        Ui.waitFor(() -> Ui.shows(detail, "09:40 张伟 离开 中山路执勤区"));
        assertTrue(Ui.shows(detail, "脱岗详情"));

        // yesterday's row of an officer of our own opens that day's record of that officer
        int id = insert("users", "name", "脱岗警员", "companyId", 1, "departmentId", 2);
        // A fence alarm from yesterday at 16:10; the list row shows the time as HH:mm before the
        // content.
        insert("fenceAlarms", "companyId", 1, "createrId", id, "content", "脱岗警员 离开 中山路执勤区", "createTime", LocalDate.now().minusDays(1) + " 16:10:00");
        Ui.tap(history, R.id.attendance_qianyiyue);
        Ui.waitFor(() -> Ui.shows(history, "16:10 脱岗警员 离开 中山路执勤区"));
        int row = position(list, "16:10 脱岗警员 离开 中山路执勤区");
        list.performItemClick(list.getChildAt(row), row, row);
        AggregateDateActivity yesterday = Ui.follow(history, AggregateDateActivity.class);
        Ui.waitFor(() -> Ui.shows(yesterday, "16:10 脱岗警员 离开 中山路执勤区"));
        // The detail covers only this officer on that day, so another officer's alarm must not
        // appear.
        assertFalse(Ui.shows(yesterday, "15:20 刘洋 离开 中山路执勤区"));
    }

    @Test
    public void anApprovedLeaveIsListedUnderLeave() {
        int id = officer("休假警员", 2, 1);
        Store store = BackEnd.start().store;
        synchronized (store) {
            // Removes the officer's signs, so only the leave accounts for the day.
            store.rows("signs").removeIf(s -> Store.num(s, "userId") == id);
            JsonObject l = new JsonObject();
            l.addProperty("createId", id);
            l.addProperty("isOver", 2);
            l.addProperty("finalApprovalResult", 1);
            // The leave spans today from 08:00 to 18:00.
            l.addProperty("startTime", LocalDate.now() + " 08:00:00");
            l.addProperty("endTime", LocalDate.now() + " 18:00:00");
            store.insert("leaves", l);
        }
        JobActivity job = dashboard(Session.logIn("admin"));
        Ui.tap(job, R.id.job_qingjia);
        JobStatusDetailActivity leave = Ui.follow(job, JobStatusDetailActivity.class);
        Ui.waitFor(() -> Ui.shows(leave, "休假警员"));
    }

    @Test
    public void hubOpensAPersonsLeadersAndTheTrackAnalysis() {
        MainActivity home = Session.logIn("admin");
        InspectionActivity hub = hub(home);
        link(hub, "attendance://");
        AttendanceActivity attendance = Ui.follow(hub, AttendanceActivity.class);
        ExpandableListView days = (ExpandableListView) attendance.findViewById(R.id.listview);
        Ui.waitFor(() -> days.getExpandableListAdapter().getGroupCount() > 0);
        expandAll(days);
        int i = position(days, "张伟");
        // position() gives a child index, so the first visible position is added to reach the
        // position in the flattened list.
        days.performItemClick(days.getChildAt(i), days.getFirstVisiblePosition() + i, 0);
        AttendanceRecordActivity record = Ui.follow(attendance, AttendanceRecordActivity.class);
        Ui.tap(record, R.id.title_tv_right);
        ThisWhoLeaderActivity leaders = Ui.follow(record, ThisWhoLeaderActivity.class);
        Ui.waitFor(() -> Ui.shows(leaders, "王建国"));
        assertTrue(Ui.shows(leaders, "大队长"));

        // an officer of our own with mileage yesterday and today and an event today: yesterday's track lacks nodes
        int id = insert("users", "name", "轨迹警员", "companyId", 1, "departmentId", 2);
        insert("eventReports", "companyId", 1, "deptId", 2, "createrId", id, "eventId", 1, "eventSubId", 2, "createTime", LocalDate.now() + " 12:30:00");
        // Mileage is shown in Km: 9000 reads as 9Km and 3000 as 3Km.
        insert("mileages", "companyId", 1, "userId", id, "date", LocalDate.now().minusDays(1), "mileage", 9000);
        insert("mileages", "companyId", 1, "userId", id, "date", LocalDate.now(), "mileage", 3000);
        InspectionActivity again = hub(home);
        link(again, "analysis://");
        AnalysisActivity analysis = Ui.follow(again, AnalysisActivity.class);
        assertTrue(Ui.shows(analysis, "轨迹不全"));
        Ui.waitFor(() -> Ui.shows(analysis, "轨迹警员(秩序科)"));  // 里程, yesterday
        assertTrue(Ui.shows(analysis, "0个轨迹点 9Km"));
        // rbtn_wgj leaves this officer out, and rbtn_gjbq brings the officer back.
        Ui.tap(analysis, R.id.rbtn_wgj);
        Ui.waitFor(() -> !Ui.shows(analysis, "轨迹警员(秩序科)"));
        Ui.tap(analysis, R.id.rbtn_gjbq);
        Ui.waitFor(() -> Ui.shows(analysis, "轨迹警员(秩序科)"));
        Ui.tap(analysis, R.id.zuotian);
        DatePickerDialog pick = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, hence getMonthValue() minus 1; this sets the
        // picker to today.
        pick.updateDate(LocalDate.now().getYear(), LocalDate.now().getMonthValue() - 1, LocalDate.now().getDayOfMonth());
        Ui.tap(pick.getButton(DialogInterface.BUTTON_POSITIVE));
        Ui.waitFor(() -> !Ui.shows(analysis, "轨迹警员(秩序科)"));  // today the track is whole
        Ui.tap(analysis, R.id.rbtn_gjzc);
        Ui.waitFor(() -> Ui.shows(analysis, "1个轨迹点 3Km"));
    }
}
