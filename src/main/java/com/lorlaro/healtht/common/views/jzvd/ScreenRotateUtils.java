/*
 * Turns sensor orientation events into callbacks for a single listener through a process-wide
 * singleton. getInstance builds the one instance, setOrientationChangeListener registers the
 * receiver, and start and stop enable and disable the sensor listener. An event is dropped while
 * the angle is unknown, no listener is set, or system auto-rotate is off. Otherwise the static
 * orientationDirection is updated for landscape angles and the raw angle is passed on.
 */
package com.lorlaro.healtht.common.views.jzvd;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * 监听手机的转动方向 (重力感应), 把角度 (0..359, 0 为竖直向上) 交给 OrientationChangeListener,
 * 播放页据此自动进入或退出全屏. 系统关闭了自动旋转时不通知.
 * orientationDirection: 向左横放 (角度约 270) 为 1, 向右横放 (约 90) 为 -1, 供 autoFullscreen 选横屏方向.
 */
public class ScreenRotateUtils {

    public static float orientationDirection = 1;

    private static ScreenRotateUtils instance;

    private Context context;
    private OrientationEventListener orientationEventListener;
    private OrientationChangeListener orientationChangeListener;

    public interface OrientationChangeListener {
        void orientationChange(int orientation);
    }

    /**
     * Keeps the application context rather than the caller's, so the long-lived singleton does not
     * hold on to an Activity.
     */
    private ScreenRotateUtils(Context context) {
        this.context = context.getApplicationContext();
        orientationEventListener = new OrientationEventListener(this.context) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN || orientationChangeListener == null || !isAutoRotateOn()) {
                    return;
                }
                // Angles from 135 to 225 and from 315 round through 45 leave orientationDirection
                // at its last landscape value.
                if (orientation >= 45 && orientation < 135) {
                    orientationDirection = -1;
                } else if (orientation > 225 && orientation <= 315) {
                    orientationDirection = 1;
                }
                orientationChangeListener.orientationChange(orientation);
            }
        };
    }

    public static ScreenRotateUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenRotateUtils(context);
        }
        return instance;
    }

    public void setOrientationChangeListener(OrientationChangeListener orientationChangeListener) {
        this.orientationChangeListener = orientationChangeListener;
    }

    private boolean isAutoRotateOn() {
        // An absent setting reads as 0, which counts as off. The check runs on every event, so a
        // change in system settings takes effect at once.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    /**
     * 开始监听 (页面可见时)
     */
    public void start(Activity activity) {
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    public void stop() {
        orientationEventListener.disable();
    }
}
