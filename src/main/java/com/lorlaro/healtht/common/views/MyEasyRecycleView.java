/*
 * A RecyclerView with nested scrolling turned off whose height is measured against a very large
 * AT_MOST limit, so it grows to fit all its items and leaves scrolling to an outer container.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套在滚动布局里的RecyclerView：测量时展开全部条目，由外层滚动
 */
public class MyEasyRecycleView extends RecyclerView {

    public MyEasyRecycleView(Context context) {
        this(context, null);
    }

    public MyEasyRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyEasyRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Shifting right by 2 keeps the size within the 30 bits a MeasureSpec holds for size,
        // since the top two bits carry the mode; a full Integer.MAX_VALUE would spill into the
        // mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
