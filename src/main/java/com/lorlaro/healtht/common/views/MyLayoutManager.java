/*
 * Flow layout for RecyclerView. Items are placed left to right and wrap to a new row when the next
 * one would cross the right padding edge. onLayoutChildren lays out every item on each pass, not
 * just a visible range. Auto-measure then lets the RecyclerView size itself around the result.
 */
package com.lorlaro.healtht.common.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局的LayoutManager：条目从左到右排列，一行放不下时换行；不滚动，
 * 配合 setAutoMeasureEnabled(true) 让RecyclerView高度包住全部条目
 */
public class MyLayoutManager extends RecyclerView.LayoutManager {

    public MyLayoutManager() {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All attached views are scrapped first so the loop can rebuild every position from
        // scratch. Pre-layout passes and empty adapters stop here and end with no children.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0 || state.isPreLayout()) {
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int curX = left;
        int curY = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int usedWidth = width + lp.leftMargin + lp.rightMargin;
            int usedHeight = height + lp.topMargin + lp.bottomMargin;
            // 放不下时换行（每行至少放一个）
            if (curX + usedWidth > right && curX > left) {
                curX = left;
                curY += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(child, curX + lp.leftMargin, curY + lp.topMargin,
                    curX + lp.leftMargin + width, curY + lp.topMargin + height);
            curX += usedWidth;
            // The row height is the tallest item in the row, margins included, so the next row
            // starts below all of them.
            lineHeight = Math.max(lineHeight, usedHeight);
        }
    }
}
