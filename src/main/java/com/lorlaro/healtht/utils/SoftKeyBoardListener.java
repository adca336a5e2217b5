/*
 * setListener builds an instance whose layout callback on the decor view keeps the last accepted
 * visible height in rootViewVisibleHeight. Each layout compares the new height with that baseline,
 * reports a large change to the listener and then adopts the new height. The callback stays
 * registered on the view tree observer for as long as that tree lives.
 */
package com.lorlaro.healtht.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出和收起的监听：compares the visible height of the window on each layout; a drop of more
 * than 200px means the keyboard came up, the height passed on is the difference.
 */
public class SoftKeyBoardListener {

    private final View rootView;
    /**
     * Zero means no layout has been measured yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the baseline, so a keyboard already open at that
                // moment is not reported.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Example: baseline 1900 and visible 1100 give keyBoardShow(800) and a new
                // baseline 1100; going back to 1900 gives keyBoardHide(800). A change of 200px or
                // less keeps the old baseline.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (listener != null) {
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        // The listener is assigned after the constructor registers the callback; a layout pass
        // before this only records the baseline or is skipped by the null checks.
        softKeyBoardListener.listener = onSoftKeyBoardChangeListener;
    }
}
