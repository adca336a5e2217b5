/*
 * Reports the scroll position to one listener. On every scroll change it calls onScrolledToTop
 * when the offset is zero and onScrolledToUnTop otherwise, and adds onScrolledToBottom once the
 * end of the first child is in view. These calls repeat on each change, not only when the state
 * flips.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 能判断滚动到顶部、离开顶部、滚动到底部的ScrollView
 */
public class SmartScrollView extends ScrollView {
    private ISmartScrollChangedListener mSmartScrollChangedListener;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener smartScrollChangedListener) {
        mSmartScrollChangedListener = smartScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mSmartScrollChangedListener == null) {
            return;
        }
        if (getScrollY() == 0) {
            mSmartScrollChangedListener.onScrolledToTop();
        } else {
            mSmartScrollChangedListener.onScrolledToUnTop();
            // Compares the scroll offset plus the inner height with the child's height: with an
            // 800 px view, no padding and a 2000 px child, this holds from scrollY 1200.
            if (getChildCount() > 0 && getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom()
                    >= getChildAt(0).getHeight()) {
                mSmartScrollChangedListener.onScrolledToBottom();
            }
        }
    }

    public interface ISmartScrollChangedListener {
        // 滑动到底部
        void onScrolledToBottom();

        // 滑动到顶部
        void onScrolledToTop();

        // 离开顶部
        void onScrolledToUnTop();
    }
}
