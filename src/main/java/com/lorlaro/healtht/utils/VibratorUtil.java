/*
 * Vibrates the device for a given number of milliseconds through the activity's vibrator system
 * service, and does nothing when no such service is returned.
 */
package com.lorlaro.healtht.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * 震动（需要VIBRATE权限）
 */
public class VibratorUtil {

    /**
     * 震动milliseconds毫秒
     */
    public static void Vibrate(Activity activity, long milliseconds) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
