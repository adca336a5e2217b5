/*
 * Turns a button into a countdown: initTimer starts a java.util.Timer whose task posts message 1
 * once a second to the handler han. Each tick, han lowers length by 1000 ms, shows the remaining
 * seconds and reports to a TimeCallback. pause and continueTask stop and resume the same
 * countdown, while clearTimer ends it and resets length to 60 s. onDestroy and onCreate carry a
 * running countdown across a recreated screen through the application-wide map, which holds the
 * remaining time and the wall-clock time it was saved.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseApplication;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 可以显示倒计时的Button
 */

public class TimeButton extends Button implements View.OnClickListener {

    /**
     * Each tick subtracts 1000 from this, and clearTimer puts it back to 60 000, so a value from
     * setLength lasts only until the countdown next ends or is cleared.
     */
    private long length = 60 * 1000;// 倒计时长度,这里给了默认60秒
    private String clickafter = "";//恢复倒计时时的后缀
    private String clickbefore = "";//初始文字

    private String timeafter = "";//倒计时之后
    private String timebefore = "";//倒计时之前

    private Context mContext;
    private final String TIME = "time";
    private final String CTIME = "ctime";

    /**
     * Keeps the start methods from creating a second Timer, and makes han ignore ticks that arrive
     * after a stop.
     */
    private volatile boolean isRun = false;

    Map<String, Long> map = new HashMap<>();

    private Object mLock = new Object();

    public TimeButton(Context context) {
        super(context);
        if (!isInEditMode())
            setOnClickListener(this);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        if (!isInEditMode()) {
            setOnClickListener(this);
            mContext.getResources().getString(R.string.get_yzm);
        }
    }

    /**
     * 同步设置文字
     *
     * @param text
     */
    private void setTextSynchronized(String text) {
        //此处增加同步方法
        synchronized (mLock) {
            setText(text);
        }
    }

    private void setTextSynchronized(int text) {
        //此处增加同步方法
        synchronized (mLock) {
            setText(text);
        }
    }

    /**
     * 开始倒计时
     */
    public void initTimer() {
        // The first tick fires with no delay, so a 60 s countdown shows 60 at once and ends on the
        // 60th tick, about 59 s after the start.
        if (!isRun) {
            isRun = true;
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    han.sendEmptyMessage(1);
                }
            };
            // The button stays disabled for the whole countdown and is enabled again by clearTimer
            // when the countdown ends.
            setEnabled(false);
            if (timeCallback != null)
                timeCallback.timeStart();
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * 暂停倒计时
     */
    public void pause() {
        // Stops the ticks but keeps length and the disabled state, so continueTask resumes from
        // the remaining time; ticks already queued are skipped by han's isRun check.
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

    /**
     * 继续
     */
    public void continueTask() {
        // Unlike initTimer, this neither disables the button nor calls timeStart.
        if (!isRun) {
            isRun = true;
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    han.sendEmptyMessage(1);
                }
            };
            initText();
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * 初始化文字
     */
    public void initText() {
        // With no clickbefore text the label shows the remaining whole seconds, e.g. length 45 000
        // with timebefore empty and timeafter "s" gives "45s".
        if (StringUtils.isEmpty(clickbefore)) {
            this.setText(timebefore + length / 1000 + timeafter);
        } else {
            this.setText(clickbefore);
        }
    }

    /**
     * 清除定时器
     */
    public void clearTimer() {
        // The reset and removeMessages run even when nothing is running, so pending ticks are
        // always discarded; re-enabling happens only when a countdown was active.
        length = 60 * 1000;
        han.removeMessages(1);
        if (isRun) {
            isRun = false;
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null)
                timer.cancel();
            timer = null;
            setEnabled(true);
        }
    }

    private Timer timer;
    private TimerTask timerTask;

    /**
     * Runs on the Looper that was current when the view was built, so text and callbacks are
     * changed there and not on the Timer thread.
     */
    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isRun) {
                int i = (int) (length / 1000);
                // Shows the seconds before subtracting, and never shows less than 1.
                TimeButton.this.setTextSynchronized(timebefore + (i <= 0 ? 1 : i) + timeafter);
                length -= 1000;
                // Example: starting from 2000, the first tick shows 2 and passes 1000 to timeGo;
                // the second shows 1, reaches 0 and ends with timeEnd.
                if (length <= 0) {
                    clearTimer();
                    TimeButton.this.setEnabled(true);
                    if (timeCallback != null)
                        timeCallback.timeEnd();
                } else {
                    if (timeCallback != null)
                        timeCallback.timeGo(length);
                }
            }
        }
    };

    private View.OnClickListener mOnclickListener;

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Only a TimeButton (this view, from the constructors) is registered with the platform;
        // any other listener is stored and called from onClick.
        if (l instanceof TimeButton) {
            super.setOnClickListener(l);
        } else
            mOnclickListener = l;
    }

    @Override
    public void onClick(View v) {
        if (mOnclickListener != null) {
            mOnclickListener.onClick(v);
        }
    }

    /**
     * 应该在Activity的onDestroy()方法中调用
     */
    public void onDestroy() {
        // Only a running countdown is saved; if the application map is null, the values go into a
        // local map and are lost.
        Map<String, Long> map = BaseApplication.getInstance().getMap();
        if (map == null) {
            map = new HashMap<>();
        }
        if (isRun) {
            map.put(TIME, length);
            map.put(CTIME, System.currentTimeMillis());
        }
        clearTimer();
    }

    /**
     * 请在Activity的onCreate()方法中调用
     *
     * @param savedInstanceState
     */
    public void onCreate(Bundle savedInstanceState) {
        Map<String, Long> map = BaseApplication.getInstance().getMap();
        if (map == null) {
            return;
        }
        // An empty map means onDestroy saved nothing, so no countdown is resumed.
        if (map.size() <= 0) {
            return;
        }
        long time = map.get(TIME);
        long ctime = map.get(CTIME);

        // t is the elapsed time minus what remained: 30 000 ms left, saved 10 000 ms ago, gives t
        // = -20 000, so 20 s remain. The map is cleared first so the saved state is used once.
        long t = System.currentTimeMillis() - ctime - time;
        map.clear();
        if (t > 0) {// 倒计时已经结束
            return;
        } else {
            // initTimer()已经开始计时
            initTimer();
            // initTimer's first tick reaches han through a message, so when this runs on han's
            // thread, length is set before han reads it.
            length = Math.abs(t);
            setText(length / 1000 + clickafter);
            setEnabled(false);
        }
    }

    public void setClickafter(String clickafter) {
        this.clickafter = clickafter;
    }

    public void setClickbefore(String clickbefore) {
        this.clickbefore = clickbefore;
    }

    /**
     * Rounds up to whole seconds because each tick removes exactly 1000 ms: 2500 becomes 3000, and
     * 3000 stays 3000.
     */
    public TimeButton setLength(long length) {
        long add = length % 1000;
        if (add > 0) {
            this.length = length + (1000 - add);
        } else
            this.length = length;
        return this;
    }

    /**
     * Ends any countdown first so a later tick cannot overwrite this text.
     */
    public void setStaticText(String text) {
        clearTimer();
        setTextSynchronized(text);
    }

    public void setStaticText(int id) {
        clearTimer();
        setTextSynchronized(id);
    }

    public void setTimeafter(String timeafter) {
        this.timeafter = timeafter;
    }

    public void setTimebefore(String timebefore) {
        this.timebefore = timebefore;
    }

    private TimeCallback timeCallback;

    public void setTimeCallback(TimeCallback timeCallback) {
        this.timeCallback = timeCallback;
    }

    /**
     * timeStart comes from initTimer, timeGo after each tick that leaves time above zero, and
     * timeEnd once zero is reached.
     */
    public interface TimeCallback {
        void timeEnd();

        void timeGo(long time);

        void timeStart();
    }
}
