package welrelia.com.oa.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    // Lays the window under a transparent status bar and pushes the toolbar below it
    public static void setTransparentForWindow(Activity activity, Toolbar toolbar) {
        // setStatusBarColor needs Lollipop; on older versions the window and toolbar stay as they
        // are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Platform status bar height in pixels, or 0 when the dimen is not found; with 0 the
        // toolbar is left unchanged.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
        // Only a fixed height grows; wrap_content and match_parent are negative and rely on the
        // padding alone. Example: a 168 px toolbar under a 72 px bar becomes 240 px with 72 px
        // more top padding.
        if (lp != null && lp.height > 0) {
            lp.height += height;
        }
        // Each call adds the height again, so call this once per toolbar.
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + height, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }
}
