/*
 * Wraps a ViewPager so that, while noScroll is set, both touch methods return false without
 * reaching the pager's own handling. Swipes then cannot change the page, but a page set from code
 * still can.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以禁止手势滑动的ViewPager，setCurrentItem仍可切换页面
 */
public class TestingViewPager extends ViewPager {
    private boolean noScroll = false;

    public TestingViewPager(Context context) {
        super(context);
    }

    public TestingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // true 禁止滑动
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
