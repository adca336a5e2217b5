/*
 * Hosts one inflated layout and passes each selection and scroll callback to an optional listener,
 * which changes how that layout looks. All four callbacks are dropped while no listener is set.
 * The content getters read the first child's bounds, so they are only meaningful after
 * setContentView and layout. Without a child they fall back to the frame's own bounds.
 */
package com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * Tab title made of any layout; the screen reacts to the tab's state through
 * OnPagerTitleChangeListener.
 */
public class CommonPagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {

    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }

    private OnPagerTitleChangeListener mOnPagerTitleChangeListener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    /**
     * Shows the given layout as this title's content, centred.
     */
    public void setContentView(int layoutId) {
        // Old content is removed first, so child 0 is always the newly inflated root.
        removeAllViews();
        // Passing this view as root attaches the layout here. That is why its params can be cast
        // to FrameLayout.LayoutParams below.
        LayoutInflater.from(getContext()).inflate(layoutId, this);
        if (getChildCount() > 0) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getChildAt(0).getLayoutParams();
            // The params are changed in place, so the centring takes effect at the next layout.
            lp.gravity = android.view.Gravity.CENTER;
        }
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener onPagerTitleChangeListener) {
        mOnPagerTitleChangeListener = onPagerTitleChangeListener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    public int getContentLeft() {
        // Child bounds are measured from this frame's edge. Adding getLeft() puts them in the
        // parent's coordinates, matching PositionData.
        return getChildCount() > 0 ? getLeft() + getChildAt(0).getLeft() : getLeft();
    }

    @Override
    public int getContentTop() {
        return getChildCount() > 0 ? getTop() + getChildAt(0).getTop() : getTop();
    }

    @Override
    public int getContentRight() {
        // The base is getLeft(), not getRight(), because the child's right edge is also measured
        // from the frame's left. A frame at 200 with a child from 20 to 80 gives content from 220
        // to 280.
        return getChildCount() > 0 ? getLeft() + getChildAt(0).getRight() : getRight();
    }

    @Override
    public int getContentBottom() {
        // With no child, the frame's own bottom is returned.
        return getChildCount() > 0 ? getTop() + getChildAt(0).getBottom() : getBottom();
    }
}
