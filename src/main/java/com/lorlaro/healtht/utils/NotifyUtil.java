/*
 * Posts single-line notifications under one fixed id chosen at construction. On Android O and
 * later the constructor registers two channels, one at default importance and one at low
 * importance. Each notify call picks the low one whenever sound is off.
 */
package com.lorlaro.healtht.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 发送通知栏消息；同一个notificationId的新通知替换旧的
 */
public class NotifyUtil {

    private static final String CHANNEL_ID = "push";
    private static final String CHANNEL_NAME = "推送通知";
    private static final String SILENT_CHANNEL_ID = "push_silent";
    private static final String SILENT_CHANNEL_NAME = "推送通知（静音）";

    private final Context context;
    private final int notificationId;
    private final NotificationManager manager;

    public NotifyUtil(Context context, int notificationId) {
        // The application context is kept so the instance does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.notificationId = notificationId;
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On O and later, channels must exist before notifying. Registering an existing id again
        // does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));
            manager.createNotificationChannel(new NotificationChannel(SILENT_CHANNEL_ID, SILENT_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * 单行文字的普通通知，点击后打开pendingIntent并自动消失；sound、vibrate、lights选择提醒方式
     */
    public void notify_normal_singline(PendingIntent pendingIntent, int smallIcon, String ticker, String title,
                                       String content, boolean sound, boolean vibrate, boolean lights) {
        // Defaults only drive alerts below Android O; from O onwards the chosen channel decides.
        int defaults = 0;
        if (sound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (lights) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        // For example, sound false and vibrate true give the silent channel with defaults
        // DEFAULT_VIBRATE.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, sound ? CHANNEL_ID : SILENT_CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setDefaults(defaults);
        // Without a NotificationManager the notification is silently dropped.
        if (manager != null) {
            manager.notify(notificationId, builder.build());
        }
    }
}
