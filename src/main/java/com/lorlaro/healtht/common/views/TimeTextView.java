/*
 * Shows a count-up stopwatch as hours:minutes:seconds: a java.util.Timer task posts message 1 once
 * a second to the handler han, which advances the counters and redraws the text. initTimer starts
 * from zero, pause stops the Timer but keeps the counters, and restart resumes from them.
 * clearTimer stops the count and zeroes the display. totle_time counts ticks separately and none
 * of these reset it.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorlaro.healtht.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TimeTextView extends TextView {

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private static final String INITIALTIME = "00:00:00";
    private Context mContext;
    /**
     * Keeps initTimer and restart from starting a second Timer; han does not read it and counts
     * every message it receives.
     */
    private boolean isRun = false;
    private int hours;
    private int minutes;
    private int seconds;
    //总时间
    private long totle_time;

    Map<String, Long> map = new HashMap<>();

    public void initTimer() {
        if (!isRun) {
            isRun = true;
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    han.sendEmptyMessage(1);
                }
            };
            this.setText(INITIALTIME);
            hours = 0;
            minutes = 0;
            seconds = 0;
            // The first tick comes after 1 s because 00:00:00 is already shown. restart uses the
            // same delay, so resuming does not count a second at once.
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    /* 暂停计时 */
    public void pause() {
        if (isRun) {
            isRun = false;
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null)
                timer.cancel();
            timer = null;
        }
    }

    /* 继续计时 */
    public void restart() {
        if (!isRun) {
            isRun = true;
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    han.sendEmptyMessage(1);
                }
            };
            // Redraws the kept counters so the text matches them before the next tick.
            TimeTextView.this.setText(StringUtils.friendlyStr(hours) + ":"
                    + StringUtils.friendlyStr(minutes) + ":" + StringUtils.friendlyStr(seconds));
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * 清除定时器
     */
    public void clearTimer() {
        // Stops the timer if it is running and always resets the display and counters.
        if (isRun) {
            isRun = false;
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null)
                timer.cancel();
            timer = null;
        }
        TimeTextView.this.setText(INITIALTIME);
        hours = 0;
        minutes = 0;
        seconds = 0;
    }

    private Timer timer;
    private TimerTask timerTask;

    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Seconds carry into minutes at 60 and minutes into hours at 60, and hours has no
            // upper limit: 3725 ticks from zero give 1 hour, 2 minutes and 5 seconds.
            seconds++;
            totle_time++;
            if (seconds == 60) {
                minutes++;
                seconds = 0;
            }
            if (minutes == 60) {
                hours++;
                minutes = 0;
            }
            TimeTextView.this
                    .setText(StringUtils.friendlyStr(hours) + ":"
                            + StringUtils.friendlyStr(minutes) + ":"
                            + StringUtils.friendlyStr(seconds));
        }
    };

    /**
     * 应该在Activity的onDestroy()方法中调用
     */
    public void onDestroy() {
        clearTimer();
    }

    /**
     * Only the TextView's own state is saved; the counters and totle_time are not part of it.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    /**
     * Ticks counted, one per second, on top of whatever setTotle_time last stored.
     */
    public long getTotle_time() {
        return totle_time;
    }

    public void setTotle_time(long totle_time) {
        this.totle_time = totle_time;
    }

    /**
     * Empty; nothing is restored here.
     */
    public void onCreate(Bundle savedInstanceState) {
    }
}
