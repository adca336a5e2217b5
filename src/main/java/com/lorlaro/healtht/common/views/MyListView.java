/*
 * List that never scrolls by itself. onMeasure replaces the height spec with a huge AT_MOST bound
 * so every row is measured, which lets it live inside a ScrollView.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的ListView，测量时展开全部行，用于嵌套在ScrollView中
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with the full content height so every row is shown
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The shift by 2 keeps the size clear of the two mode bits in a MeasureSpec.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
