package welrelia.com.oa;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import welrelia.com.oa.ui.Fragment.activity.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the back-end stand-in, then the manifest's launcher activity, followed to the screen the app settles on
 * (log-in when no user is saved). Prints that screen's texts and writes its picture to target/start.png.
 * Run alone with: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void startsOnLogInWhenNoUserIsSaved() throws Exception {
        // The back end and proxy must be in place before the first screen starts sending requests.
        BackEnd.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("welrelia.com.oa");
        // The first activity the manifest registers for MAIN/LAUNCHER in this package.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity screen = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        Intent next;
        // Follows each screen that opens another, such as the splash, until one opens nothing
        // within three seconds.
        while ((next = waitForNext(screen)) != null) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : Ui.texts(root)) {
            System.out.println("  " + text);
        }
        // Size comes from the laid-out decor view; createBitmap throws if either side is zero.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The target directory must already exist; the stream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
        // Asserted last, so the texts and the picture are written even when the check fails.
        assertEquals(LoginActivity.class, screen.getClass());
    }

    /** Lets the screen run for up to three seconds (the splash waits two) and returns the screen it opened, if any. */
    private static Intent waitForNext(Activity screen) {
        // 30 steps of 100 ms give three seconds of looper time; the check runs before each step,
        // so an activity started during setup is returned at once.
        for (int i = 0; i < 30; i++) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        return null;
    }
}
