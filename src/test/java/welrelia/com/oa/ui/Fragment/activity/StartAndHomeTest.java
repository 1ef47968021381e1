package welrelia.com.oa.ui.Fragment.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import oaserver.Store;
import welrelia.com.oa.BackEnd;
import welrelia.com.oa.R;
import welrelia.com.oa.Session;
import welrelia.com.oa.Ui;
import welrelia.com.oa.service.LocationService;
import welrelia.com.oa.ui.Fragment.activity.setting.AboutActivity;
import welrelia.com.oa.ui.Fragment.activity.setting.HeaderUrlActivity;
import welrelia.com.oa.ui.Fragment.activity.setting.PersonalDataActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, log-in, home, log-out, watermark photo, More tab, update history, fence alarms. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAndHomeTest {

    @Test
    public void savedUserStartsOnTheHomeScreen() {
        Session.logIn("zhangwei");
        WelcomeActivity welcome = Ui.start(WelcomeActivity.class, new Intent());
        Ui.follow(welcome, MainActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() {
        LoginActivity login = Session.tryLogIn("admin", "654321");
        assertEquals("密码错误", Ui.toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void homeShowsTheTilesOfTheUsersPrivileges() {
        MainActivity home = Session.logIn("admin");
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(Ui.shows(home, "工作台"));
        assertTrue(Ui.shows(home, "实时督查"));
        assertTrue(Ui.shows(home, "交接班"));
        // Closes the first home screen before logging in as a user with fewer privileges.
        home.finish();

        MainActivity officer = Session.logIn("zhangwei");
        assertTrue(Ui.shows(officer, "交接班"));
        assertFalse(Ui.shows(officer, "实时督查"));
    }

    @Test
    public void logOutReturnsToLogInAndALaterStartToo() {
        MainActivity home = Session.logIn("liuyang");
        Session.tab(home, "更多");
        Ui.tap(home, R.id.setting_btn_signout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        Ui.tap(confirm.findViewById(R.id.quit_ok));
        Ui.follow(home, LoginActivity.class);

        // After log-out, a fresh start must no longer find a saved user.
        WelcomeActivity welcome = Ui.start(WelcomeActivity.class, new Intent());
        Ui.follow(welcome, LoginActivity.class);
    }

    @Test
    public void beingKickedOffOpensTheForcedLogOut() {
        MainActivity home = Session.logIn("liuyang");
        // Fires the status change by hand, as if another client had taken over the account.
        RongIM.getConnectionStatusListener().onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        TransparentActivity dialog = Ui.follow(home, TransparentActivity.class);
        AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        Ui.tap(sure.findViewById(R.id.tv_wc_sure));
        Ui.follow(dialog, LoginActivity.class);
    }

    @Test
    public void photographGetsTheWatermark() throws Exception {
        // External storage is marked mounted before the tap, because the photo target lives there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "工作");
        Ui.tap(home, R.id.work_photograph);
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri's path starts with a five-character "/root" prefix ahead of the real file
        // path. Dropping it gives the file the camera is meant to fill.
        File file = new File(photo.getPath().substring("/root".length()));
        // No camera app runs in the test, so the test writes the photo itself: a 400×300 all-white
        // JPEG.
        Bitmap white = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (OutputStream out = new FileOutputStream(file)) {
            white.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The size is taken before the result is delivered. The wait below then succeeds only once
        // the watermark has rewritten the file.
        long plain = file.length();
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
        Ui.waitFor(() -> file.length() != plain);
    }

    @Test
    public void moreTabShowsTheUserAndSwitchesLocationAndService() {
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "更多");
        assertTrue(Ui.shows(home, "王建国"));
        Ui.tap(home, R.id.cbox_dingwei);
        Ui.waitFor(() -> "操作成功".equals(Ui.toast()));
        Store store = BackEnd.start().store;
        // The row is read under the store's own lock so the check does not overlap the back end's
        // writes.
        synchronized (store) {
            assertEquals("the admin was online, so the first tap turns location off", 0, Store.num(store.row("users", 1), "online"));
        }
        Ui.tap(home, R.id.setting_rly_personal);
        PersonalDataActivity personal = Ui.follow(home, PersonalDataActivity.class);
        Ui.waitFor(() -> Ui.shows(personal, "admin"));
        Ui.tap(personal, R.id.personal_iv_head);
        assertEquals("http://oa.example/Upload/logo/1.png",
                Ui.follow(personal, HeaderUrlActivity.class).getIntent().getStringExtra("headUrl"));

        Ui.tap(home, R.id.cbox_no_disturb);
        // Confirming the dialog must start LocationService; that service is what the next
        // assertion checks.
        Ui.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(LocationService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aboutOpensTheUpdateHistory() {
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "更多");
        Ui.tap(home, R.id.seting_rly_about);
        AboutActivity about = Ui.follow(home, AboutActivity.class);
        Ui.tap(about, R.id.about_rl_history);
        UpdateHistoryActivity history = Ui.follow(about, UpdateHistoryActivity.class);
        Ui.waitFor(() -> Ui.shows(history, "1.2.0"));
    }

    @Test
    public void fenceAlarmsAreListed() {
        MainActivity home = Session.logIn("admin");
        Session.tab(home, "工作");
        Ui.tap(home, R.id.textView10);
        SystemMessageActivity messages = Ui.follow(home, SystemMessageActivity.class);
        Ui.waitFor(() -> !Ui.shows(messages, "加载中..."));
        assertFalse(Ui.shows(messages, "暂无信息"));
    }
}
