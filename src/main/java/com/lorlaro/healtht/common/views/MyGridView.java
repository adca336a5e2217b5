/*
 * Grid that never scrolls by itself. onMeasure swaps the height spec for a huge AT_MOST bound, so
 * the grid measures tall enough to show every item. That lets it sit inside a ScrollView, which
 * does the scrolling.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的GridView，测量时展开全部条目，用于嵌套在ScrollView中
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Integer.MAX_VALUE >> 2 keeps the size within the bits a MeasureSpec holds for size, because
     * its top two bits carry the mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with the full content height so all items are shown
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 点击空白处（没有条目的位置）的回调
     */
    public interface OnTouchBlankPositionListener {
        void onTouchBlank(android.view.MotionEvent event);
    }
}
