package welrelia.com.oa.ui.Fragment.activity.punchcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import welrelia.com.oa.R;
import welrelia.com.oa.Session;
import welrelia.com.oa.Ui;
import welrelia.com.oa.ui.Fragment.activity.MainActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static welrelia.com.oa.ui.Fragment.activity.punchcard.AttendanceTest.*;
/** Punching in inside the range and out on the map with a photo and a remark. Runs in its own JVM, apart from AttendanceTest, whose tests change the group and shifts it punches in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PunchCardTest {
    @Test
    public void punchInInRangeAndOutOnTheMapWithPhotoAndRemark() throws Exception {
        MainActivity home = Session.logIn("zhangwei");
        // Inside the group's range, so the first row can be punched directly.
        standAt(38.0439, 114.5209, "石家庄市长安区中山东路8号");
        SignActivity sign = openSign(home);
        assertTrue(Ui.shows(sign, "已进入考勤范围 :石家庄市长安区中山东路"));
        ListView rows = (ListView) sign.findViewById(R.id.sigh_listview);
        // Row 0 is the clock-in row; row 1 below is clock-out.
        Ui.tap(rows.getAdapter().getView(0, null, rows).findViewById(R.id.lly_up));
        Ui.waitFor(() -> "打卡成功".equals(Ui.toast()));

        // Out of range, so clock-out goes through the map screen.
        standAt(38.0600, 114.5600, "石家庄市长安区北二环东路");
        sign = openSign(home);
        assertTrue(Ui.shows(sign, "正常"));
        rows = (ListView) sign.findViewById(R.id.sigh_listview);
        Ui.tap(rows.getAdapter().getView(1, null, rows).findViewById(R.id.tvfanwei));
        PeripheryMapActivity map = Ui.follow(sign, PeripheryMapActivity.class);
        assertTrue(Ui.shows(map, "我的位置:(不在考勤外围内)"));
        // The camera is opened only with external storage mounted and the camera permission
        // granted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Ui.tap(map, R.id.iv_pz);
        Intent camera = shadowOf(map).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri's path starts with /root; the rest is the file path. The result has no
        // data intent, so the photo must be written where EXTRA_OUTPUT points.
        try (OutputStream out = new FileOutputStream(new File(photo.getPath().substring("/root".length())))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(map).receiveResult(camera, Activity.RESULT_OK, null);
        Ui.type(map, R.id.et_bz, "外出查处违停");
        Ui.tap(map, R.id.btn_puchcard);
        // The map screen sets RESULT_MAP once the punch is sent.
        Ui.waitFor(() -> shadowOf(map).getResultCode() == PeripheryMapActivity.RESULT_MAP);
        assertEquals("打卡成功", Ui.toast());

        sign = openSign(home);
        ListView punches = (ListView) sign.findViewById(R.id.sigh_listview);
        // Clock-out records the map's place; clock-in keeps the place it was punched at.
        Ui.waitFor(() -> Ui.texts(punches.getAdapter().getView(1, null, punches)).contains("石家庄市长安区北二环东路"));
        assertFalse("the clock-in row shows its own place", Ui.texts(punches.getAdapter().getView(0, null, punches)).contains("石家庄市长安区北二环东路"));
    }
}
