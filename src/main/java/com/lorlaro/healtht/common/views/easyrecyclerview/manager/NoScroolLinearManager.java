/*
 * Linear layout manager that turns off vertical scrolling and keeps the standard linear behavior
 * otherwise.
 */
package com.lorlaro.healtht.common.views.easyrecyclerview.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoScroolLinearManager extends LinearLayoutManager {

    public NoScroolLinearManager(Context context) {
        super(context);
    }

    /**
     * Always false, so RecyclerView never scrolls this list vertically.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
