/*
 * Moves progress callbacks from the network thread onto the main thread by posting each one to a
 * main-looper Handler. Posted runnables run in order, so onUIStart comes before the first
 * onUIProgress. onUIFinish follows the final one.
 */
package com.lorlaro.healtht.common.net.coreprogress.listener.impl;

import android.os.Handler;
import android.os.Looper;

import com.lorlaro.healtht.common.net.coreprogress.listener.ProgressListener;

/**
 * 在主线程回调的进度监听：第一次进度前回调onUIStart，完成时回调onUIFinish
 */
public abstract class UIProgressListener implements ProgressListener {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Read and cleared only inside main-thread runnables, and never reset, so onUIStart fires once
     * for the whole life of this listener.
     */
    private boolean isFirst = true;
    /**
     * Used when the progress call brings no tag of its own, as uploads do. A tag that a progress
     * call does bring is kept here, so onFailed receives it too.
     */
    protected Object tag;

    public UIProgressListener() {
    }

    public UIProgressListener(Object tag) {
        this.tag = tag;
    }

    @Override
    public void onProgress(final long currentBytes, final long contentLength, final boolean done, Object tag) {
        if (tag != null) {
            this.tag = tag;
        }
        // Captured now, so a tag set by a later call does not change the one this queued update
        // reports.
        final Object progressTag = this.tag;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isFirst) {
                    isFirst = false;
                    onUIStart(currentBytes, contentLength, done);
                }
                onUIProgress(currentBytes, contentLength, done, progressTag);
                if (done) {
                    // A done call runs onUIStart (if it is the first), onUIProgress and onUIFinish
                    // all in one runnable.
                    onUIFinish(currentBytes, contentLength, done);
                }
            }
        });
    }

    @Override
    public void failed() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The field is read when the runnable runs, so onFailed gets the most recent tag.
                onFailed(tag);
            }
        });
    }

    public abstract void onUIProgress(long currentBytes, long contentLength, boolean done, Object tag);

    public abstract void onFailed(Object tag);

    public void onUIStart(long currentBytes, long contentLength, boolean done) {
    }

    public void onUIFinish(long currentBytes, long contentLength, boolean done) {
    }
}
