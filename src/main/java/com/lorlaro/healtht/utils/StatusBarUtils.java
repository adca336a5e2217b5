/*
 * Both public overloads call one private method that works on a Window, so an Activity and a
 * dialog get the same result: a transparent status bar with content laid out under it and the
 * light-status-bar flag set or cleared. The paddingView top padding is replaced by the status bar
 * height, not added to its old value.
 */
package com.lorlaro.healtht.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明并延伸布局，darkFont为true时文字和图标为深色。A view passed in gets a top padding of the
 * status bar height, so its content stays below the bar.
 */
public class StatusBarUtils {

    public static void setStatus(Activity activity, boolean darkFont, View paddingView) {
        setStatus(activity, activity.getWindow(), darkFont, paddingView);
    }

    /**
     * 对话框的窗口使用与页面相同的状态栏样式
     */
    public static void setStatus(Activity activity, AlertDialog dialog, boolean darkFont, View paddingView) {
        if (dialog.getWindow() != null) {
            setStatus(activity, dialog.getWindow(), darkFont, paddingView);
        }
    }

    private static void setStatus(Activity activity, Window window, boolean darkFont, View paddingView) {
        // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both flags are changed first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // The current flags are kept; LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw
        // under the status bar.
        int flags = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so on older systems the icon
        // color is left as the system draws it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decorView.setSystemUiVisibility(flags);
        if (paddingView != null) {
            paddingView.setPadding(paddingView.getPaddingLeft(), DisplayUtil.getStatusHeight(activity),
                    paddingView.getPaddingRight(), paddingView.getPaddingBottom());
        }
    }
}
