/*
 * Static front over DisplayUtil and StatusbarUtil, through which screens read the status bar
 * height and switch its text and icon shade.
 */
package com.lorlaro.healtht.common;

import android.app.Activity;

import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StatusbarUtil;

/**
 * 状态栏高度与文字颜色
 */
public class StatusBarUtil {

    /**
     * 状态栏高度（px），取不到时为0
     */
    public static int getStatusBarHeight(Activity activity) {
        return DisplayUtil.getStatusHeight(activity);
    }

    /**
     * black为true时状态栏文字和图标为深色
     */
    public static void setFontBlack(Activity activity, boolean black) {
        StatusbarUtil.setFontBlack(activity, black);
    }
}
