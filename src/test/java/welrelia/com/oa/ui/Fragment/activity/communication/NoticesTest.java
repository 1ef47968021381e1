package welrelia.com.oa.ui.Fragment.activity.communication;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import welrelia.com.oa.R;
import welrelia.com.oa.Session;
import welrelia.com.oa.Ui;
import welrelia.com.oa.ui.Fragment.activity.MainActivity;
import welrelia.com.oa.ui.Fragment.activity.WebViewActivity;
import welrelia.com.oa.ui.Fragment.activity.calendar.UserCalenderActivity;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeActivity;
import welrelia.com.oa.ui.Fragment.activity.organize.OrganizeSearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices, bulletins, duty-shift notices, duty roster, duty log. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    /** The first visible text view whose text holds that part, or null. */
    private static TextView find(View root, String part) {
        // An invisible view hides its whole subtree, so its children are never searched.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row (or tile) showing that text: the nearest view around it that answers a tap. */
    private static void tapRow(Activity screen, String text) {
        View v = find(screen.getWindow().getDecorView(), text);
        while (!v.performClick()) v = (View) v.getParent();
        Ui.waitFor(() -> true);
    }

    private static boolean showsPart(Activity screen, String part) {
        return find(screen.getWindow().getDecorView(), part) != null;
    }

    /** Closes the screen and hands its result to the one that opened it. */
    private static void back(Activity from, Activity screen) {
        screen.finish();
        // The result is not delivered by itself in the test. The screen's own start intent is
        // passed back so the opener matches it to the request it made.
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Ui.waitFor(() -> true);
    }

    private static <T extends Activity> T tile(String account, String name, Class<T> screen) {
        MainActivity home = Session.logIn(account);
        Session.tab(home, "工作台");
        tapRow(home, name);
        return Ui.follow(home, screen);
    }

    private static <T extends Activity> T work(String account, int button, Class<T> screen) {
        MainActivity home = Session.logIn(account);
        Session.tab(home, "工作");
        Ui.tap(home, button);
        return Ui.follow(home, screen);
    }

    @Test
    public void noticeIsPublishedToPeopleListedFoundAndRead() {
        // The nanoTime suffix keeps the title unique, so items left by earlier runs on the same
        // back end never match.
        String title = "N1通知" + System.nanoTime();
        AddNoticeActivity add = tile("admin", "发布通报", AddNoticeActivity.class);
        Ui.type(add, R.id.notice_title, title);
        Ui.type(add, R.id.notice_cont, "请各单位按时上报周报");
        Ui.tap(add, R.id.notice_selectrange);
        OrganizeActivity organize = Ui.follow(add, OrganizeActivity.class);
        Ui.waitFor(() -> Ui.shows(organize, "秩序科"));
        RecyclerView picked = (RecyclerView) organize.findViewById(R.id.rv_SelectedUser);
        // The count is taken before the search so the pick below must add exactly one person.
        int before = picked.getAdapter().getItemCount();
        Ui.tap(organize, R.id.tv_SearchName);
        OrganizeSearchActivity search = Ui.follow(organize, OrganizeSearchActivity.class);
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("李娜", false);
        Ui.waitFor(() -> Ui.shows(search, "李娜"));
        tapRow(search, "李娜");
        back(organize, search);
        assertEquals("the sub-company's 李娜 is picked", before + 1, picked.getAdapter().getItemCount());
        // Selecting all after the search must still keep 张伟, which the add screen checks below.
        Ui.tap(organize, R.id.chkSelectAll);
        Ui.tap(organize, R.id.new_tv_sure);
        back(add, organize);
        assertTrue(showsPart(add, "张伟"));
        Ui.tap(add, R.id.title_tv_right2);
        Ui.waitFor(() -> "保存成功".equals(Ui.toast()));

        NoticeActivity notices = work("zhangwei", R.id.work_notice, NoticeActivity.class);
        Ui.waitFor(() -> Ui.shows(notices, title));
        // Drops the two-character "N1", e.g. "N1通知123" → "通知123". The key stays unique because the
        // timestamp is still in it.
        Ui.type(notices, R.id.et_Key, title.substring(2));
        // Waits until the filtered list holds the new notice and no longer holds the seeded one.
        Ui.waitFor(() -> Ui.shows(notices, title) && !Ui.shows(notices, "关于五一假期勤务安排的通知"));
        assertTrue(Ui.shows(notices, "未读"));
        tapRow(notices, title);
        NoticeDateActivity notice = Ui.follow(notices, NoticeDateActivity.class);
        Ui.waitFor(() -> Ui.shows(notice, "已读"));
        assertTrue(Ui.shows(notice, title));
        back(notices, notice);
        assertTrue(Ui.shows(notices, "已读"));
    }

    @Test
    public void eachKindOfBulletinIsPublishedListedAndOpened() {
        for (String kind : new String[]{"战果通报", "督察通报", "每日食谱", "警营风采", "学习园地"}) {
            String title = kind + System.nanoTime();
            AddZGTBActivity add = tile("admin", kind, AddZGTBActivity.class);
            Ui.type(add, R.id.notice_title, title);
            Ui.type(add, R.id.notice_cont, kind + "的内容");
            Ui.tap(add, R.id.title_tv_right2);
            Ui.waitFor(() -> "保存成功".equals(Ui.toast()));

            // A new add screen is opened only to reach the list through its right-hand title
            // button.
            AddZGTBActivity again = tile("admin", kind, AddZGTBActivity.class);
            Ui.tap(again, R.id.title_tv_right);
            ZGTBActivity list = Ui.follow(again, ZGTBActivity.class);
            Ui.waitFor(() -> Ui.shows(list, title));
            tapRow(list, title);
            ZGTBInfoActivity info = Ui.follow(list, ZGTBInfoActivity.class);
            Ui.waitFor(() -> Ui.shows(info, "已读"));
            assertTrue(Ui.shows(info, title) && Ui.shows(info, kind));
        }
    }

    @Test
    public void dutyShiftNoticesAreListedAndOneOpens() {
        QinwuNoticeActivity list = work("zhangwei", R.id.work_qinwu, QinwuNoticeActivity.class);
        Ui.waitFor(() -> Ui.shows(list, "早班勤务安排"));
        assertTrue(Ui.shows(list, "晚班勤务安排"));
        tapRow(list, "晚班勤务安排");
        QinwuNoticeDateActivity notice = Ui.follow(list, QinwuNoticeDateActivity.class);
        Ui.waitFor(() -> Ui.shows(notice, "晚班勤务安排"));
    }

    @Test
    public void todaysRosterMonthlyCountsAndOnePersonsDutyDays() throws Exception {
        CurrentShiftActivity roster = tile("admin", "今日值班", CurrentShiftActivity.class);
        Ui.waitFor(() -> Ui.shows(roster, "大队值班"));
        assertTrue(Ui.shows(roster, "王建国") && Ui.shows(roster, "张伟"));
        assertFalse(Ui.shows(roster, "刘洋"));

        Ui.tap(roster, R.id.tv_ShiftHistory);
        ShiftStatisticActivity statistic = Ui.follow(roster, ShiftStatisticActivity.class);
        Ui.waitFor(() -> Ui.shows(statistic, "张伟"));
        tapRow(statistic, "张伟");
        UserCalenderActivity calendar = Ui.follow(statistic, UserCalenderActivity.class);
        assertTrue(Ui.shows(calendar, "张伟"));
        // Reads the private date list by its field name, so renaming mDateList breaks this test.
        Field field = UserCalenderActivity.class.getDeclaredField("mDateList");
        field.setAccessible(true);
        @SuppressWarnings("unchecked") List<Date> days = (List<Date>) field.get(calendar);
        Ui.waitFor(() -> !days.isEmpty());
        // Date.equals compares milliseconds, so today is cut to midnight to match a stored day
        // exactly.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        assertTrue(days.contains(today.getTime()));
    }

    @Test
    public void dutyLogFromATemplateIsListedFilteredAndOpened() {
        // A unique mark makes this log findable among logs from other runs.
        String mark = "N5日志" + System.nanoTime();
        DailyNoteListActivity list = work("zhangwei", R.id.work_dailynote, DailyNoteListActivity.class);
        Ui.waitFor(() -> Ui.shows(list, "夜间巡逻正常，无警情。"));
        Ui.tap(list, R.id.rl_addnote);
        DailyNoteActivity note = Ui.follow(list, DailyNoteActivity.class);
        Ui.tap(note, R.id.tv_Templete);
        SelectTempleteActivity templates = Ui.follow(note, SelectTempleteActivity.class);
        Ui.waitFor(() -> Ui.shows(templates, "日常值班模板"));
        tapRow(templates, "日常值班模板");
        back(note, templates);
        EditText content = (EditText) note.findViewById(R.id.et_Content);
        assertTrue(content.getText().toString().startsWith("一、值班情况："));
        // Appends the mark to the template text rather than replacing it.
        Ui.type(note, R.id.et_Content, content.getText() + mark);
        Ui.tap(note, R.id.title_tv_right);
        Ui.waitFor(() -> "保存成功".equals(Ui.toast()));
        back(list, note);
        Ui.waitFor(() -> showsPart(list, mark));

        Ui.tap(list, R.id.tv_btn_ok);
        list.findViewById(R.id.rb_fanwei_myself).performClick();
        list.findViewById(R.id.rb_date_today).performClick();
        Ui.tap(list, R.id.btn_sure);
        // The seeded log disappearing shows the "myself, today" filter was applied.
        Ui.waitFor(() -> !Ui.shows(list, "夜间巡逻正常，无警情。"));
        assertTrue(showsPart(list, mark));

        tapRow(list, mark);
        DailyNoteDetailActivity detail = Ui.follow(list, DailyNoteDetailActivity.class);
        Ui.waitFor(() -> showsPart(detail, mark));
        assertTrue(Ui.shows(detail, "日常值班模板") && Ui.shows(detail, "秩序科 张伟"));
    }

    @Test
    public void thePeopleFilterKeepsOnlyThePickedWritersLogs() {
        DailyNoteListActivity list = work("zhangwei", R.id.work_dailynote, DailyNoteListActivity.class);
        Ui.waitFor(() -> Ui.shows(list, "夜间巡逻正常，无警情。"));
        Ui.tap(list, R.id.tv_btn_ok);
        Ui.tap(list, R.id.tv_clear);
        Ui.tap(list, R.id.rl_pre_select);
        OrganizeActivity organize = Ui.follow(list, OrganizeActivity.class);
        Ui.waitFor(() -> Ui.shows(organize, "指挥中心"));
        tapRow(organize, "指挥中心");
        Ui.waitFor(() -> Ui.shows(organize, "王建国"));
        View user = find(organize.getWindow().getDecorView(), "王建国");
        while (((View) user.getParent()).findViewById(R.id.iv_select_one) == null) user = (View) user.getParent();
        Ui.tap(((View) user.getParent()).findViewById(R.id.iv_select_one));
        Ui.tap(organize, R.id.new_tv_sure);
        back(list, organize);
        assertEquals("王建国", ((TextView) list.findViewById(R.id.cbox_pre_select)).getText().toString());
        Ui.tap(list, R.id.btn_sure);
        // 王建国 did not write the seeded log, so it must drop out.
        Ui.waitFor(() -> !Ui.shows(list, "夜间巡逻正常，无警情。"));
    }

    @Test
    public void aNoticeWithoutTitleIsRefused() {
        AddNoticeActivity add = tile("admin", "发布通报", AddNoticeActivity.class);
        Ui.type(add, R.id.notice_cont, "没有标题的通知");
        Ui.tap(add, R.id.title_tv_right2);
        assertEquals("不能为空", Ui.toast());
        // The screen stays open after a refused save.
        assertFalse(add.isFinishing());
    }

    @Test
    public void aDutyLogWithoutContentIsRefused() {
        DailyNoteListActivity list = work("zhangwei", R.id.work_dailynote, DailyNoteListActivity.class);
        Ui.tap(list, R.id.rl_addnote);
        DailyNoteActivity note = Ui.follow(list, DailyNoteActivity.class);
        Ui.tap(note, R.id.title_tv_right);
        assertEquals("不能为空", Ui.toast());
        assertFalse(note.isFinishing());
    }

    @Test
    public void aSearchWithoutMatchSaysThereAreNoNotices() {
        NoticeActivity notices = work("zhangwei", R.id.work_notice, NoticeActivity.class);
        Ui.waitFor(() -> Ui.shows(notices, "关于五一假期勤务安排的通知"));
        Ui.type(notices, R.id.et_Key, "不存在的关键字");
        // The toast comes after the search answer, so it is waited for rather than checked at
        // once.
        Ui.waitFor(() -> ShadowToast.showedToast("没有公告"));
        Ui.waitFor(() -> !Ui.shows(notices, "关于五一假期勤务安排的通知"));
    }

    @Test
    public void aBulletinWithALinkOpensInTheWebViewAndIsRead() {
        AddZGTBActivity add = tile("admin", "战果通报", AddZGTBActivity.class);
        Ui.tap(add, R.id.title_tv_right);
        ZGTBActivity list = Ui.follow(add, ZGTBActivity.class);
        Ui.waitFor(() -> Ui.shows(list, "四月份查处酒驾战果"));
        tapRow(list, "四月份查处酒驾战果");
        WebViewActivity web = Ui.follow(list, WebViewActivity.class);
        assertEquals("http://oa.example/news/2.html", web.getIntent().getStringExtra("url"));
        back(list, web);
        Ui.waitFor(() -> Ui.shows(list, "已读"));
    }
}
