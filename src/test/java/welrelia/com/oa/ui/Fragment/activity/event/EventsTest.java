package welrelia.com.oa.ui.Fragment.activity.event;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import oaserver.Store;
import welrelia.com.oa.BackEnd;
import welrelia.com.oa.R;
import welrelia.com.oa.bean.CompanyBean;
import welrelia.com.oa.Session;
import welrelia.com.oa.Ui;
import welrelia.com.oa.ui.Fragment.activity.MainActivity;
import welrelia.com.oa.ui.Fragment.activity.NavigationActivity;
import welrelia.com.oa.ui.Fragment.activity.NewEventDetailsActivity;
import welrelia.com.oa.ui.Fragment.activity.EventDetailsActivity;
import welrelia.com.oa.ui.Fragment.activity.electronic.InspectionActivity;
import welrelia.com.oa.ui.Fragment.activity.electronic.LedgerActivity;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeActivity;
import welrelia.com.oa.ui.Fragment.activity.trajectory.TrajectoryActivity;
import android.webkit.WebView;
import welrelia.com.oa.utils.PreferenceUtils;
import welrelia.com.oa.Constant.UserSP;
import welrelia.com.oa.ui.Fragment.activity.pictures.QRScannerActivity;
import welrelia.com.oa.Constant.MyApplication;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Event reporting (new and old screen), drafts, templates, the type filter, event details, place preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventsTest {

    /** Hands the result the opened screen finished with back to the screen that opened it. */
    static void back(Activity from, Activity opened) {
        assertTrue(opened.isFinishing());
        shadowOf(from).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        Ui.waitFor(() -> true);
    }

    static JsonObject stored(String describe) {
        for (JsonObject e : BackEnd.start().store.rows("eventReports")) {
            if (describe.equals(e.get("describe").getAsString())) return e;
        }
        return null;
    }

    static EventReportExActivity openReport(String account) {
        MainActivity home = Session.logIn(account);
        Session.tab(home, "工作台");
        Ui.tapText(home, "事件上报");
        return Ui.follow(home, EventReportExActivity.class);
    }

    /** Picks the big type and then its small type in the type picker opened by the screen. */
    static void pickType(Activity screen, String big, String small) {
        Ui.tap(screen, R.id.ll_event_type);
        EventTypeActivity types = Ui.follow(screen, EventTypeActivity.class);
        Ui.waitFor(() -> Ui.find(types.getWindow().getDecorView(), big) != null);
        long shown = System.currentTimeMillis();
        Ui.waitFor(() -> System.currentTimeMillis() - shown > 1500); // the big types' sub-type requests answer
        Ui.tapText(types, big);
        Ui.waitFor(() -> Ui.find(types.getWindow().getDecorView(), small) != null);
        ListView smalls = (ListView) types.findViewById(R.id.lv_small);
        for (int i = 0; i < smalls.getAdapter().getCount(); i++) {
            View row = smalls.getAdapter().getView(i, null, smalls);
            if (Ui.texts(row).contains(small)) smalls.performItemClick(row, i, i);
        }
        back(screen, types);
    }

    @Test
    public void reportAnEventOnTheNewScreen() {
        EventReportExActivity report = openReport("zhangwei");
        Ui.type(report, R.id.editSms, "E1 建设大街违停两辆");
        pickType(report, "交通违法", "违法停车");
        assertTrue(Ui.shows(report, "交通违法-违法停车"));
        Ui.tap(report, R.id.ll_event_grade);
        PopupWindow grade = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.tap(grade.getContentView().findViewById(R.id.tv_important));
        assertTrue(Ui.shows(report, "重要"));
        Ui.tap(report, R.id.ib_ScanQR);
        Intent scan = shadowOf(report).getNextStartedActivity();
        shadowOf(report).receiveResult(scan, QRScannerActivity.RESULT_QR, new Intent().putExtra(QRScannerActivity.PICTURE, "1039"));
        Ui.waitFor(() -> Ui.shows(report, "机动车违反规定停放、临时停车"));

        Ui.tap(report, R.id.rl_select);
        Ui.waitFor(() -> ShadowToast.showedToast("提交成功"));
        JsonObject e = stored("E1 建设大街违停两辆");
        assertEquals(5, e.get("eventSubId").getAsInt());
        assertEquals(2, e.get("eventState").getAsInt());
        assertTrue(report.isFinishing());
    }

    @Test
    public void eventDetailTakesALikeAndPreviewsThePlace() throws Exception {
        Session.tab(Session.logIn("admin"), "通讯录");
        Ui.waitFor(() -> MyApplication.getUserInfo(2) != null);
        NewEventDetailsActivity detail = Ui.start(NewEventDetailsActivity.class,
                new Intent().putExtra("id", "2").putExtra("type", "1"));
        Ui.waitFor(() -> Ui.shows(detail, "建设北大街路边违法停车三辆"));
        Ui.tap(detail, R.id.zan1);
        Ui.waitFor(() -> Ui.shows(detail, "点赞 1"));

        Ui.tap(detail, R.id.event_details_daohang);
        NavigationActivity place = Ui.follow(detail, NavigationActivity.class);
        Ui.waitFor(() -> overlays(place) == 2);
    }

    /** The marker and the fences drawn on the preview's map. */
    static int overlays(NavigationActivity place) {
        try {
            java.lang.reflect.Field f = BaiduMap.class.getDeclaredField("overlays");
            f.setAccessible(true);
            return ((java.util.List<?>) f.get(((MapView) place.findViewById(R.id.mapview)).getMap())).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** An event of unit 1 reported just now by user 2, at a place; returns its id. */
    static String event(String describe) {
        JsonObject e = new JsonObject();
        e.addProperty("companyId", 1);
        e.addProperty("deptId", 2);
        e.addProperty("createrId", 2);
        e.addProperty("eventId", 1);
        e.addProperty("eventSubId", 3);
        e.addProperty("describe", describe);
        e.addProperty("eventState", 1);
        e.addProperty("address", "槐中路与体育大街交口");
        e.addProperty("lat", "38.04");
        e.addProperty("lng", "114.51");
        e.addProperty("createTime", java.time.LocalDate.now() + " 23:59:59");
        synchronized (BackEnd.start().store) {
            BackEnd.start().store.insert("eventReports", e);
        }
        return e.get("id").getAsString();
    }

    /** Saves a new template from the template list: title, the type 交通违法-违法停车, text. */
    static void newTemplate(EventModelListActivity models, String title) {
        Ui.tap(models, R.id.ll_add_event_model);
        EventModelActivity model = Ui.follow(models, EventModelActivity.class);
        Ui.type(model, R.id.et_title_name, title);
        pickType(model, "交通违法", "违法停车");
        Ui.type(model, R.id.et_event_cont, title + " 内容");
        Ui.tap(model, R.id.rl_select);
        assertTrue(model.isFinishing());
    }

    /** The row of the template list that shows the text, as the list's adapter makes it. */
    static View row(EventModelListActivity models, String text) {
        ListView list = (ListView) models.findViewById(R.id.event_model);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (Ui.texts(row).contains(text)) return row;
        }
        return null;
    }

    @Test
    public void createEditDeleteAndChooseATemplate() {
        EventReportExActivity report = openReport("zhangwei");
        Ui.tap(report, R.id.tv_event_modo);
        EventModelListActivity models = Ui.follow(report, EventModelListActivity.class);
        newTemplate(models, "E4 违停");
        newTemplate(models, "E4 积水");

        Ui.tap(models, R.id.title_tv_right);                                    // 编辑
        Ui.tap(row(models, "E4 违停").findViewById(R.id.model_item_dec));
        EventModelActivity edit = Ui.follow(models, EventModelActivity.class);
        assertEquals("E4 违停 内容", ((EditText) edit.findViewById(R.id.et_event_cont)).getText().toString());
        Ui.type(edit, R.id.et_title_name, "E4 违停拖车");
        Ui.tap(edit, R.id.ll_event_grade);
        Ui.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_important));
        Ui.tap(edit, R.id.rl_select);
        assertTrue(edit.isFinishing());
        Ui.tap(row(models, "E4 积水").findViewById(R.id.model_item_dele));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Ui.tap(models, R.id.title_tv_right);                                    // 完成
        assertEquals(null, row(models, "E4 积水"));

        View chosen = row(models, "E4 违停拖车");
        assertTrue(Ui.texts(chosen).contains("重要-交通违法-违法停车"));
        ListView list = (ListView) models.findViewById(R.id.event_model);
        list.performItemClick(chosen, list.getAdapter().getCount() - 1, 0);
        back(report, models);
        assertEquals("E4 违停 内容", ((EditText) report.findViewById(R.id.editSms)).getText().toString());
        assertTrue(Ui.shows(report, "交通违法-违法停车"));
        assertTrue(Ui.shows(report, "重要"));
    }

    @Test
    public void aTemplateNeedsATitle() {
        EventReportExActivity report = openReport("zhangwei");
        Ui.tap(report, R.id.tv_event_modo);
        EventModelListActivity models = Ui.follow(report, EventModelListActivity.class);
        Ui.tap(models, R.id.ll_add_event_model);
        EventModelActivity model = Ui.follow(models, EventModelActivity.class);
        Ui.tap(model, R.id.rl_select);
        assertTrue(ShadowToast.showedToast("模板标题不能为空"));
        assertTrue(!model.isFinishing());
    }

    @Test
    public void oldEventDetailTakesALikeAReplyNavigatesAndAssigns() {
        String id = event("E6 槐中路积水半米");
        Store store = BackEnd.start().store;
        synchronized (store) {
            store.row("eventReports", Integer.parseInt(id)).addProperty("eventVoice", "http://oa.example/Uploads/voice/e6.mp3");
            store.row("eventReports", Integer.parseInt(id)).addProperty("eventVoiceLen", "6");
        }
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_dzdc);
        InspectionActivity hub = Ui.follow(home, InspectionActivity.class);
        WebView page = (WebView) hub.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "ledger://"));
        LedgerActivity ledger = Ui.follow(hub, LedgerActivity.class);
        Ui.waitFor(() -> Ui.find(ledger.getWindow().getDecorView(), "E6 槐中路积水半米") != null);
        Ui.tapText(ledger, "E6 槐中路积水半米");
        EventDetailsActivity detail = Ui.follow(ledger, EventDetailsActivity.class);
        Ui.waitFor(() -> Ui.shows(detail, "E6 槐中路积水半米"));

        Ui.tap(detail, R.id.event_details_rg_zan);
        Ui.waitFor(() -> Ui.shows(detail, "点赞 1"));
        Ui.tap(detail, R.id.event_details_rg_huifu);
        Ui.type(detail, R.id.popup_live_comment_edit, "E6 已派人排水");
        Ui.tap(detail, R.id.popup_live_comment_send);
        Ui.waitFor(() -> Ui.shows(detail, "回复 1"));

        Ui.tap(detail, R.id.event_details_daohang);
        NavigationActivity place = Ui.follow(detail, NavigationActivity.class);
        assertEquals("槐中路与体育大街交口", place.getIntent().getStringExtra("address"));
        Ui.tap(detail, R.id.event_details_rg_zhipai);
        EventReportActivity assign = Ui.follow(detail, EventReportActivity.class);
        assertTrue(Ui.shows(assign, "任务指派"));
        assertEquals("E6 槐中路积水半米", ((EditText) assign.findViewById(R.id.editSms)).getText().toString());
        Ui.tap(assign, R.id.rl_select);
        assertTrue(ShadowToast.showedToast("请选择执行人"));

        // the task takes the edited description and the event's voice note
        Ui.tap(assign, R.id.ll_event_participate);
        PreferenceUtils.setString(assign, UserSP.selectTaskName, "刘洋");
        PreferenceUtils.setString(assign, UserSP.selectTaskId, "3");
        shadowOf(assign).receiveResult(shadowOf(assign).getNextStartedActivityForResult().intent, 6, new Intent());
        Ui.type(assign, R.id.editSms, "E6 槐中路积水半米，带水泵排水");
        Ui.tap(assign, R.id.rl_select);
        Ui.waitFor(() -> {
            synchronized (store) {
                return !store.where("tasks", "desc", "E6 槐中路积水半米，带水泵排水").isEmpty();
            }
        });
        synchronized (store) {
            assertEquals("http://oa.example/Uploads/voice/e6.mp3", store.where("tasks", "desc", "E6 槐中路积水半米，带水泵排水").get(0).get("voice").getAsString());
        }
    }

    @Test
    public void newEventDetailTakesAComment() {
        String id = event("E7 体育大街井盖缺失");
        Session.tab(Session.logIn("admin"), "通讯录");
        Ui.waitFor(() -> MyApplication.getUserInfo(2) != null);
        NewEventDetailsActivity detail = Ui.start(NewEventDetailsActivity.class,
                new Intent().putExtra("id", id).putExtra("type", "1"));
        Ui.waitFor(() -> Ui.shows(detail, "E7 体育大街井盖缺失"));
        Ui.type(detail, R.id.pinglun, "E7 已设警示牌");
        Ui.tap(detail, R.id.pinglun3);
        Ui.waitFor(() -> Ui.shows(detail, "回复 1"));
    }

    @Test
    public void stopAndCheckDetailWithoutACarColourOpensTheTrack() {
        JsonObject r = new JsonObject();
        r.addProperty("companyId", 1);
        r.addProperty("deptId", 2);
        r.addProperty("createrId", 2);
        r.addProperty("inventoryName", "教育后放行");
        r.addProperty("remark", "I1 驾驶证、行驶证齐全");
        r.addProperty("eventState", 1);
        r.addProperty("createTime", LocalDate.now() + " 10:00:00");
        JsonObject person = new JsonObject();                                  // the car's colour was not taken
        person.addProperty("name", "赵某");
        person.addProperty("gender", 1);
        person.addProperty("carNumber", "冀A7P361");
        r.add("person", person);
        BackEnd.start().store.insert("inventoryReports", r);
        Session.tab(Session.logIn("admin"), "通讯录");
        Ui.waitFor(() -> MyApplication.getUserInfo(2) != null);
        NewEventDetailsActivity detail = Ui.start(NewEventDetailsActivity.class,
                new Intent().putExtra("id", r.get("id").getAsString()).putExtra("type", "2"));
        Ui.waitFor(() -> Ui.shows(detail, "颜色 : 暂无"));
        assertTrue(Ui.shows(detail, "I1 驾驶证、行驶证齐全"));
        Ui.tap(detail, R.id.date_pancha_iv);
        Ui.follow(detail, TrajectoryActivity.class);
    }

    @Test
    public void reportOnTheOldScreenWithAScannedCode() {
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_event);
        EventReportActivity report = Ui.follow(home, EventReportActivity.class);
        Ui.type(report, R.id.editSms, "E2 中华大街违停");
        Ui.tap(report, R.id.ib_ScanQR);
        Intent scan = shadowOf(report).getNextStartedActivity();
        assertEquals(QRScannerActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(report).receiveResult(scan, QRScannerActivity.RESULT_QR, new Intent().putExtra(QRScannerActivity.PICTURE, "1039"));
        Ui.waitFor(() -> Ui.shows(report, "机动车违反规定停放、临时停车"));
        Ui.tap(report, R.id.rl_select);
        assertTrue(ShadowToast.showedToast("请选择参与人"));

        Ui.tap(report, R.id.ll_event_participate);                             // the people picker hands back
        PreferenceUtils.setString(report, UserSP.selectEventId, "1,2");
        PreferenceUtils.setString(report, UserSP.selectEventName, "管理员,张伟");
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, 5, new Intent());
        Ui.tap(report, R.id.rl_select);
        Ui.waitFor(() -> ShadowToast.showedToast("上报成功"));
        JsonObject e = stored("E2 中华大街违停");
        assertEquals(4, e.get("eventId").getAsInt());
        assertEquals("1,2", e.get("participants").getAsString());
    }

    @Test
    public void saveADraftResumeAndSubmitIt() {
        EventReportExActivity report = openReport("liuyang");
        Ui.type(report, R.id.editSms, "E3 草稿 谈固大街积水");
        pickType(report, "交通事故", "刮擦");
        Ui.tap(report, R.id.ll_event_participate);                             // the people picker hands back
        CompanyBean.DataBean zhang = new CompanyBean.DataBean();
        zhang.setSelected(true);
        zhang.setBasicData(2);
        zhang.setId("U2");
        zhang.setTitle("张伟");
        MyApplication.mSelectedOrgUserList.add(zhang);
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, OrganizeActivity.RESULT_SELECTED, new Intent());
        assertTrue(Ui.shows(report, "刘洋,张伟"));
        Ui.tap(report, R.id.rl_back);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertTrue(report.isFinishing());

        EventReportExActivity again = Ui.start(EventReportExActivity.class, new Intent());
        Ui.tap(again, R.id.tv_event_draft);
        DraftActivity drafts = Ui.follow(again, DraftActivity.class);
        assertTrue(Ui.shows(drafts, "E3 草稿 谈固大街积水"));
        Ui.tap(drafts, R.id.draft_tv_draft_edit);
        back(again, drafts);
        assertEquals("E3 草稿 谈固大街积水", ((EditText) again.findViewById(R.id.editSms)).getText().toString());
        Ui.tap(again, R.id.rl_select);
        Ui.waitFor(() -> ShadowToast.showedToast("提交成功"));
        assertEquals(3, stored("E3 草稿 谈固大街积水").get("eventSubId").getAsInt());
        assertEquals("3,2", stored("E3 草稿 谈固大街积水").get("participants").getAsString());
        assertTrue(MyApplication.draftBeanList.isEmpty());
    }

    @Test
    public void theLedgerFilterKeepsTheTickedTypes() {
        Store store = BackEnd.start().store;
        synchronized (store) {
            for (String[] e : new String[][]{{"1", "E5 槐中路两车追尾"}, {"4", "E5 槐中路违法停车"}}) {
                JsonObject r = new JsonObject();
                r.addProperty("companyId", 1);
                r.addProperty("deptId", 2);
                r.addProperty("createrId", 2);
                r.addProperty("eventId", e[0]);
                r.addProperty("describe", e[1]);
                r.addProperty("createTime", LocalDate.now() + " 12:00:00");
                store.insert("eventReports", r);
            }
        }
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_dzdc);
        InspectionActivity hub = Ui.follow(home, InspectionActivity.class);
        WebView page = (WebView) hub.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "ledger://"));
        LedgerActivity ledger = Ui.follow(hub, LedgerActivity.class);
        RecyclerView list = (RecyclerView) ledger.findViewById(R.id.eventlist_recyview);
        Ui.waitFor(() -> Ui.listed(ledger, list, "E5 槐中路违法停车"));
        Ui.tap(ledger, R.id.title_tv_right);                                    // left before the types come
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler was = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, x) -> crash[0] = x);  // on a phone: the app ends
        try {
            synchronized (store) {                                              // the stand-in answers once it is gone
                Robolectric.buildActivity(NewEventTypeActivity.class, shadowOf(ledger).getNextStartedActivity()).setup().pause().stop().destroy();
            }
            long left = System.currentTimeMillis();
            Ui.waitFor(() -> System.currentTimeMillis() - left > 1000);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(was);
        }
        assertEquals(null, crash[0]);
        Ui.tap(ledger, R.id.title_tv_right);
        NewEventTypeActivity filter = Ui.follow(ledger, NewEventTypeActivity.class);
        Ui.waitFor(() -> Ui.find(filter.getWindow().getDecorView(), "交通事故") != null);
        View row = (View) Ui.find(filter.getWindow().getDecorView(), "交通事故").getParent();
        row.findViewById(R.id.cbox_select).performClick();
        Ui.tap(filter, R.id.btn_sure);
        assertTrue(filter.isFinishing());
        assertEquals("1", MyApplication.slectecBigId);
        assertEquals("[交通事故]", MyApplication.Namelist.toString());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(ledger);  // back on the ledger
        Ui.waitFor(() -> !Ui.listed(ledger, list, "E5 槐中路违法停车"));
        assertTrue(Ui.listed(ledger, list, "E5 槐中路两车追尾"));
    }
}
