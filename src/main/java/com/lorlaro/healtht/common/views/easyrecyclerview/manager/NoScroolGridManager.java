/*
 * Grid layout manager that turns off vertical scrolling and otherwise keeps the standard grid
 * behavior, so a RecyclerView using it lays out items without scrolling them vertically.
 */
package com.lorlaro.healtht.common.views.easyrecyclerview.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class NoScroolGridManager extends GridLayoutManager{

    public NoScroolGridManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NoScroolGridManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Returning false makes RecyclerView ignore vertical drags and flings for this layout.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

}
