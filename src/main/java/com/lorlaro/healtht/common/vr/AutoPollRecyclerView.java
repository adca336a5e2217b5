/*
 * Scrolls a RecyclerView by re-posting one task to its own message queue every 16 ms. running
 * means the task is scheduled; canRun means start has been called, which lets a touch release
 * resume motion. Detaching removes the task and reattaching re-posts it while running is still
 * set.
 */
package com.lorlaro.healtht.common.vr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动缓慢滚动的横向列表: start 后每 16ms 向左移动 2 像素, 手指按住时暂停, 松开后继续.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 16;
    private boolean running;
    private boolean canRun;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            // The task re-posts itself only while both flags hold, so clearing running ends the
            // loop at the next tick.
            if (running && canRun) {
                // Moves 2 pixels on each axis per tick, about 125 pixels per second at 62.5 ticks.
                scrollBy(2, 2);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start() {
        // Removing the queued task first means a restart never leaves two copies posting
        // themselves.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    private void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun) {
                    start();
                }
                break;
        }
        // The normal handling still runs, so the user can drag while auto scrolling is paused.
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // running stays set, which is what lets onAttachedToWindow resume.
        removeCallbacks(autoPollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            postDelayed(autoPollTask, TIME_AUTO_POLL);
        }
    }
}
