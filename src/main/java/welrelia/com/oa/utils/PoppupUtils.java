/*
 * Shows popups inflated from a layout id, either at the screen's end edge offset down by the
 * display height, or as a drop-down below an anchor view. Both show methods store the popup in one
 * static field, so popDismiss closes the most recent one. Both set the host window's alpha to
 * fully opaque on show, and again through the dismiss listener.
 */
package welrelia.com.oa.utils;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import welrelia.com.oa.R;

public class PoppupUtils {
    /**
     * Only the latest popup is kept; a new show call overwrites this reference without dismissing
     * the earlier popup, and popDismiss must not run before any show call since the field starts
     * null.
     */
    private static PopupWindow mPopWindow;

    public static View showPopupWindow(Context context, int layoutId, int width, int heigth, boolean focusable, WindowManager windowManager,Window window,View parent) {
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        mPopWindow = new PopupWindow(contentView,
                width, heigth, focusable);
        DisplayMetrics metric = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metric);
        // The full display height becomes the y offset, which places the popup at the bottom of
        // the screen.
        int pheight = metric.heightPixels;
        //背景保持不透明
        backgroundAlpha(1.0f,window);
        mPopWindow.setOnDismissListener(new poponDismissListener(window));
        //设置popWindow的显示和消失动画
        mPopWindow.setAnimationStyle(R.style.bottom_menu_animation);
        //在底部显示
        mPopWindow.showAtLocation(parent,
                GravityCompat.END,0, pheight);
        return contentView;
    }


    public static View showPopupWindowAsDropDown(Context context, int layoutId, int width, int heigth, boolean focusable, WindowManager windowManager,Window window,View parent) {
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        mPopWindow = new PopupWindow(contentView,
                width, heigth, focusable);
        DisplayMetrics metric = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metric);
        int pheight = metric.heightPixels;
        //背景保持不透明
        backgroundAlpha(1.0f,window);
        mPopWindow.setOnDismissListener(new poponDismissListener(window));
        //设置popWindow的显示和消失动画
        mPopWindow.setAnimationStyle(R.style.bottom_menu_animation);
        //在锚点控件下方显示
        mPopWindow.showAsDropDown(parent);
        return contentView;
    }

    public static void popDismiss() {
        mPopWindow.dismiss();
    }

    // 设置popWindow的背景
    public static void backgroundAlpha(float bgAlpha,Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // Alpha ranges from 0 to 1; every caller here passes 1.0f, leaving the window fully
        // opaque.
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }

    static class poponDismissListener implements PopupWindow.OnDismissListener{
        Window window;

        public poponDismissListener(Window window){
            this.window = window;
        }

        @Override
        public void onDismiss() {
            // Restores full opacity when the popup closes, so the window does not stay dimmed
            // after dismissal.
            backgroundAlpha(1.0f,window);
        }
    }
}
