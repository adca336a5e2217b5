/*
 * Fires a listener once a finger has stayed down for about four seconds. ACTION_DOWN resets the
 * counter and schedules the runnable one second later; the runnable then counts one per second and
 * reschedules itself while the press lasts. Up or cancel clears the flag and removes the pending
 * callback.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 长按
 */

public class LongClickImageView extends ImageView {
    public LongClickImageView(Context context) {
        super(context);
    }

    public LongClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LongClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    int time = 0;
    boolean start = false;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!start) return;
            time++;
            // The counter keeps rising past 4, so the listener fires once per press, and it must
            // be set before that moment.
            if (time == 4) {
                longClickListener.longClick();
            }
            handler.postDelayed(this, 1000);
        }
    };

    public interface LongClickListener {
        void longClick();
    }

    private LongClickListener longClickListener;

    public LongClickListener getLongClickListener() {
        return longClickListener;
    }

    public void setLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start = true;
                time = 0;
                handler.postDelayed(runnable, 1000);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                start = false;
                handler.removeCallbacks(runnable);
                break;
        }
        // Consuming every event keeps the later move, up and cancel events coming to this view; it
        // also means the ImageView's own click handling is bypassed.
        return true;
    }
}
