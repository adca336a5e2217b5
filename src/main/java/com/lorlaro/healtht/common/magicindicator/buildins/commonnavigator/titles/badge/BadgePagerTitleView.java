/*
 * Stacks two children in one frame: the inner title at index 0, filling the frame, and the badge
 * on top at its measured size. Every title callback goes to the inner title, and onSelected may
 * also drop the badge. After the normal layout, onLayout moves the badge beside the inner title's
 * content when rules and a measurable inner title exist, or else to the top right. The content
 * getters pass the inner title's bounds upward.
 */
package com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Wraps a tab title and lays a badge view over it. Without rules the badge sits at the title's
 * top right corner; with auto-cancel on, selecting the tab removes the badge.
 */
public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {

    /**
     * This may be any IPagerTitleView. Only a View is added as a child; other types just receive
     * the callbacks.
     */
    private IPagerTitleView mInnerPagerTitleView;
    private View mBadgeView;
    /**
     * On by default, so a badge disappears the first time its tab is selected.
     */
    private boolean mAutoCancelBadge = true;
    private BadgeRule mXBadgeRule;
    private BadgeRule mYBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        // Setting the same instance again does nothing and does not re-add it.
        if (mInnerPagerTitleView == innerPagerTitleView) {
            return;
        }
        if (mInnerPagerTitleView instanceof View) {
            removeView((View) mInnerPagerTitleView);
        }
        mInnerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView instanceof View) {
            // Index 0 keeps the inner title below a badge that is already present, because later
            // children draw over earlier ones.
            addView((View) innerPagerTitleView, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setBadgeView(View badgeView) {
        if (mBadgeView == badgeView) {
            return;
        }
        if (mBadgeView != null) {
            removeView(mBadgeView);
        }
        mBadgeView = badgeView;
        if (badgeView != null) {
            // The badge is appended last, so it draws above the inner title.
            addView(badgeView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule xBadgeRule) {
        mXBadgeRule = xBadgeRule;
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        mYBadgeRule = yBadgeRule;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        mAutoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are placed first, and the badge's default position is then replaced below.
        super.onLayout(changed, left, top, right, bottom);
        if (mBadgeView == null) {
            return;
        }
        int x;
        int y;
        // Only each rule's offset is read, so x always starts at the content right. For example,
        // content right 90, offset -6 and a 20px badge give a badge from 84 to 104.
        if (mXBadgeRule != null && mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            // the inner title's content bounds are relative to this view
            x = ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentRight() + mXBadgeRule.getOffset();
        } else {
            // With no rule, the badge's right edge meets the frame's right edge.
            x = getWidth() - mBadgeView.getMeasuredWidth();
        }
        if (mYBadgeRule != null && mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            y = ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentTop() + mYBadgeRule.getOffset();
        } else {
            // With no rule, the badge sits at the very top of the frame.
            y = 0;
        }
        mBadgeView.layout(x, y, x + mBadgeView.getMeasuredWidth(), y + mBadgeView.getMeasuredHeight());
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onSelected(index, totalCount);
        }
        if (mAutoCancelBadge) {
            // Clearing the view removes the badge, and onLayout then returns early. Deselecting
            // the tab does not bring the badge back.
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    public int getContentLeft() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            // The inner title's content left is relative to this frame, so getLeft() is added to
            // move it into this frame's parent.
            return getLeft() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentLeft();
        }
        return getLeft();
    }

    @Override
    public int getContentTop() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            // Returned exactly as the inner title reports it, without this frame's top added.
            return ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentTop();
        }
        return getTop();
    }

    @Override
    public int getContentRight() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            return getLeft() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentRight();
        }
        return getRight();
    }

    @Override
    public int getContentBottom() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            return ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentBottom();
        }
        return getBottom();
    }
}
