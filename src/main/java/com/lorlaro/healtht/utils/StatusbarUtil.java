/*
 * Sets or clears only the light-status-bar flag on the decor view and keeps the other system UI
 * flags; below API 23 it returns without changes.
 */
package com.lorlaro.healtht.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字颜色
 */
public class StatusbarUtil {

    /**
     * black为true时状态栏文字和图标为深色（用于浅色背景），false时为浅色
     */
    public static void setFontBlack(Activity activity, boolean black) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (black) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
