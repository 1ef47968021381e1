package welrelia.com.oa;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on a screen under Robolectric: wait for it, read it, type, tap, follow where it goes. */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, while HTTP answers come back. */
    public static void waitFor(BooleanSupplier condition) {
        // A wall-clock limit of 30 seconds, since the HTTP answers arrive on real threads.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor moves Robolectric's clock 100 ms, running delayed posts; the real sleep
            // gives network threads time to post their answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever the last answer posted before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits until the given screen opens one of that class, and starts it as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Screens of other classes opened on the way are kept only for the failure message.
        List<Intent> seen = new ArrayList<>();
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName())) {
                // The new screen is built from the captured intent, so it gets the extras the app
                // sent.
                return start(expected, next);
            }
            if (next != null) {
                seen.add(next);
            } else {
                assertTrue(expected.getSimpleName() + " was not opened, only " + seen, System.currentTimeMillis() < end);
                // Lets pending answers and posts run before checking again, within the same
                // 30-second limit.
                waitFor(() -> true);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Hidden or gone views are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out of the list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    public static boolean shows(Activity screen, String text) {
        // Matches a whole text exactly, not a substring.
        return texts(screen.getWindow().getDecorView()).contains(text);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    public static void tap(View view) {
        // performClick returns false when the view has no click listener, so tapping a dead view
        // fails the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view that shows the text, or its nearest parent that listens for clicks. */
    public static void tapText(Activity screen, String text) {
        View v = find(screen.getWindow().getDecorView(), text);
        assertTrue(text, v != null);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    /** The shown text view with exactly that text, or null. */
    public static View find(View v, String text) {
        // isShown also requires every ancestor to be visible; the first match in depth-first order
        // wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the list shows the text on one of its rows, scrolling through them as a user does. */
    public static boolean listed(Activity screen, RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView only lays out rows near the visible area, so each position is scrolled
            // into view before the screen is read.
            list.scrollToPosition(i);
            waitFor(() -> true);
            if (shows(screen, text)) return true;
        }
        return false;
    }

    public static String toast() {
        // The latest toast of the current test, or null when none was shown.
        return ShadowToast.getTextOfLatestToast();
    }
}
