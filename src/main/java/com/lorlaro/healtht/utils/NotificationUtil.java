/*
 * Checks whether the app may post notifications, then either continues through a callback or sends
 * the user to the matching system settings screen.
 */
package com.lorlaro.healtht.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限
 */
public class NotificationUtil {

    public interface OnNextLitener {
        void onNext();
    }

    /**
     * 通知已开启时回调onNext；否则打开本应用的通知设置页
     */
    public static void OpenNotificationSetting(Activity activity, OnNextLitener onNextLitener) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            if (onNextLitener != null) {
                onNextLitener.onNext();
            }
            return;
        }
        Intent intent = new Intent();
        // From Android O the per-app notification screen exists and takes the package as an extra;
        // older versions open the app details page through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        // onNext is not called on this path.
        activity.startActivity(intent);
    }
}
