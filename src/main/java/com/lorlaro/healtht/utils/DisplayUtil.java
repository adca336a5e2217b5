/*
 * Converts between dp, sp and px, and reads the screen, status bar and navigation bar sizes in
 * pixels. Most methods read their metrics from the Context or Resources passed in. px2dip is the
 * exception: it reads the static density stored by the last constructor call and falls back to the
 * system density.
 */
package com.lorlaro.healtht.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * dp、sp、px换算与屏幕尺寸。Constructing one with a Context records that context's display density,
 * which px2dip(int) then uses.
 */
public class DisplayUtil {

    /**
     * Static, so each new DisplayUtil overwrites it for all callers; it is 0 until the first
     * construction.
     */
    private static float density;

    public DisplayUtil(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5f rounds to nearest before the int cast; for example, 10.3 dp at density 3.0
        // gives 30.9 + 0.5 = 31.4, which becomes 31.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Resources resources, float dpValue) {
        // applyDimension does not round, so the cast truncates and this overload can be one pixel
        // below the Context one; 30.9 becomes 30 here.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.getDisplayMetrics());
    }

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int sp2px(Resources resources, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, resources.getDisplayMetrics());
    }

    /**
     * px转dp，使用最近一次构造时记录的密度（未构造过时用系统的密度）
     */
    public static int px2dip(int pxValue) {
        float scale = density != 0 ? density : Resources.getSystem().getDisplayMetrics().density;
        // Example: 90 px at density 3.0 gives 30 + 0.5 = 30.5, which is cast to 30.
        return (int) (pxValue / scale + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px），不含导航栏
     */
    public static int getHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽度（dp）
     */
    public static int getWidthInDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Truncates; for example, 1080 px at density 2.75 gives 392.
        return (int) (dm.widthPixels / dm.density);
    }

    /**
     * 屏幕的真实高度（px），含状态栏和导航栏
     */
    public static int getDpi(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics counts the system bars, unlike the display metrics that getHeightInPx
        // reads.
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 当前Activity窗口的宽度（px）
     */
    public static int getCurrDisplayWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusHeight(Context context) {
        // Looks up the framework's status_bar_height dimen by name and returns 0 when the platform
        // has none.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 导航栏高度（px）：真实高度与可用高度之差
     */
    public static int getNavigationBarHeight(Context context) {
        // Gives 0 when the real height and the usable height are equal.
        return getDpi(context) - getHeightInPx(context);
    }
}
