/*
 * Single global throttle: one static timestamp is shared by every caller, so an accepted click on
 * any button blocks clicks on all the others for a second.
 */
package com.lorlaro.healtht.utils;

/**
 * 防止快速重复点击
 */
public class ClickUtil {

    // 两次点击间隔不能少于1000ms
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距上次被接受的点击超过1秒时返回true并记下这次点击
     */
    public static boolean isNotFastClick() {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = currentClickTime;
            return true;
        }
        return false;
    }
}
