/*
 * Builds its views in init. init runs when the navigator is attached to a MagicIndicator, or when
 * it gets an adapter while it already has a parent. The titles go into a horizontal LinearLayout
 * laid over an indicator container, and the two are wrapped in a HorizontalScrollView unless
 * adjust mode is on. Each layout pass measures the titles into PositionData for the indicator and
 * for scrolling. Pager callbacks then drive the indicator and the titles. onPageScrolled turns the
 * fractional position into leave and enter percents for each title. onPageSelected switches the
 * selected title, and while the pager is idle it jumps straight to the final state. mLeavePercents
 * keeps the last percent sent to each title, so an unchanged value is not sent again.
 */
package com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of tab titles from a CommonNavigatorAdapter with its indicator drawn behind them. In adjust
 * mode the titles share the width evenly; otherwise they keep their own width and the row scrolls
 * to keep the selected title in view.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter;
    /**
     * Read only in init, so a change takes effect at the next init.
     */
    private boolean mAdjustMode;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    /**
     * Bounds of each title from the last layout, in title order, used by the indicator and by
     * scrollToTitle.
     */
    private List<PositionData> mPositionDataList = new ArrayList<>();

    private int mTotalCount;
    /**
     * Selected title. It is stored even before init or when out of range, and clamped to the last
     * title when the titles are rebuilt.
     */
    private int mCurrentIndex;
    /** how far each title is left: 0 = fully shown, 1 = left */
    private float[] mLeavePercents = new float[0];
    /**
     * Previous position plus offset, compared with the next one to tell the swipe direction.
     */
    private float mLastPositionOffsetSum;
    /**
     * Last pager scroll state; 0 is idle, and the code treats a selection made in that state as a
     * jump without a swipe.
     */
    private int mScrollState;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        // Without a parent, the views are built later by onAttachToMagicIndicator.
        if (getParent() != null) {
            init();
        }
    }

    /**
     * Called by MagicIndicator once this navigator is added to it.
     */
    public void onAttachToMagicIndicator() {
        init();
    }

    private void init() {
        // Discards all earlier views, so a rebuild asks the adapter again for every title and for
        // the indicator.
        removeAllViews();
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer = new FrameLayout(getContext());
        FrameLayout content = new FrameLayout(getContext());
        // The indicator container is added first, so it is drawn behind the titles.
        content.addView(mIndicatorContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(mTitleContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches the content to the scroll view's width when the titles are
            // narrower than it.
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        // With no adapter there are zero titles and no indicator.
        mTotalCount = mAdapter == null ? 0 : mAdapter.getCount();
        mLeavePercents = new float[mTotalCount];
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            // A title that is not a View is not added to the row.
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp;
                if (mAdjustMode) {
                    // Width 0 with weight 1 splits the row equally: 4 titles in 400 px get 100 px
                    // each.
                    lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                    lp.weight = 1;
                } else {
                    lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                mTitleContainer.addView((View) titleView, lp);
            }
        }
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mTotalCount > 0) {
            // Keeps an earlier selection valid after the adapter shrinks: index 5 with 3 titles
            // becomes 2.
            mCurrentIndex = Math.min(mCurrentIndex, mTotalCount - 1);
            selectFully(mCurrentIndex);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Before init there are no titles to measure.
        if (mTitleContainer == null) {
            return;
        }
        // Title bounds are known only after layout, so the indicator gets fresh positions on every
        // layout.
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            // While idle, the current selection is applied again because the positions may have
            // moved. During a swipe, the pager callbacks keep it up to date.
            if (mScrollState == 0) {
                mIndicator.onPageSelected(mCurrentIndex);
                mIndicator.onPageScrolled(mCurrentIndex, 0f, 0);
            }
        }
        if (mScrollState == 0) {
            scrollToTitle(mCurrentIndex, 0f);
        }
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            // A title that reports its content bounds lets the indicator fit its text; any other
            // title uses its whole box.
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView view = (IMeasurablePagerTitleView) v;
                data.mContentLeft = view.getContentLeft();
                data.mContentTop = view.getContentTop();
                data.mContentRight = view.getContentRight();
                data.mContentBottom = view.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    private IPagerTitleView getTitle(int index) {
        // Returns null before init, or when no title child is at that index.
        View v = mTitleContainer == null ? null : mTitleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    private void leave(int index, float percent, boolean leftToRight) {
        IPagerTitleView title = getTitle(index);
        // The callback is skipped when the percent is unchanged, so repeated scroll events with
        // the same value do not notify the title again.
        if (title != null && mLeavePercents[index] != percent) {
            mLeavePercents[index] = percent;
            title.onLeave(index, mTotalCount, percent, leftToRight);
        }
    }

    private void enter(int index, float percent, boolean leftToRight) {
        IPagerTitleView title = getTitle(index);
        // Entering is stored as the leave complement: entering at 0.3 stores 0.7.
        if (title != null && mLeavePercents[index] != 1f - percent) {
            mLeavePercents[index] = 1f - percent;
            title.onEnter(index, mTotalCount, percent, leftToRight);
        }
    }

    /**
     * Marks index as the selected title and every other one as fully left.
     */
    private void selectFully(int index) {
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView title = getTitle(i);
            if (title == null) {
                continue;
            }
            if (i == index) {
                mLeavePercents[i] = 0f;
                title.onEnter(i, mTotalCount, 1f, false);
                title.onSelected(i, mTotalCount);
            } else {
                mLeavePercents[i] = 1f;
                title.onLeave(i, mTotalCount, 1f, false);
                title.onDeselected(i, mTotalCount);
            }
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleContainer == null || mTotalCount == 0) {
            return;
        }
        // Position 1 with offset 0.25 gives 1.25. Against a last sum of 1.1 this is leftToRight;
        // moving back to 1.0 would give false.
        float offsetSum = position + positionOffset;
        boolean leftToRight = offsetSum >= mLastPositionOffsetSum;
        mLastPositionOffsetSum = offsetSum;
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (position >= 0 && position < mTotalCount) {
            // An offset of 0 means the page is settled on position, so that title fully enters.
            if (positionOffset == 0f) {
                enter(position, 1f, leftToRight);
            } else {
                // The title at position leaves by the offset while the next one enters by the same
                // amount: offset 0.3 leaves position at 0.3 and stores 0.7 for position + 1.
                leave(position, positionOffset, leftToRight);
                if (position + 1 < mTotalCount) {
                    enter(position + 1, positionOffset, leftToRight);
                }
            }
        }
        // Every other title is pushed to fully left; the next title is spared only while it is
        // entering, that is while the offset is not 0.
        for (int i = 0; i < mTotalCount; i++) {
            if (i != position && (positionOffset == 0f || i != position + 1)) {
                leave(i, 1f, leftToRight);
            }
        }
        scrollToTitle(position, positionOffset);
    }

    public void onPageSelected(int position) {
        // A selection before init or out of range is only stored, for init to use.
        if (mTitleContainer == null || position < 0 || position >= mTotalCount) {
            mCurrentIndex = position;
            return;
        }
        int oldIndex = mCurrentIndex;
        mCurrentIndex = position;
        IPagerTitleView oldTitle = getTitle(oldIndex);
        if (oldIndex != position && oldTitle != null) {
            oldTitle.onDeselected(oldIndex, mTotalCount);
        }
        IPagerTitleView title = getTitle(position);
        if (title != null) {
            title.onSelected(position, mTotalCount);
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        // During a swipe, the titles and the indicator already got their intermediate states
        // through onPageScrolled.
        if (mScrollState == 0) {
            // selected without a swipe: jump straight to the new title
            selectFully(position);
            if (mIndicator != null) {
                mIndicator.onPageScrolled(position, 0f, 0);
            }
            scrollToTitle(position, 0f);
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    /**
     * Keeps the title at position (moved on by positionOffset) centred when the row scrolls.
     */
    private void scrollToTitle(int position, float positionOffset) {
        if (mScrollView == null || mPositionDataList.isEmpty() || position < 0 || position >= mPositionDataList.size()) {
            return;
        }
        PositionData current = mPositionDataList.get(position);
        // For the last title, next is the title itself, so the offset has no effect.
        PositionData next = mPositionDataList.get(Math.min(position + 1, mPositionDataList.size() - 1));
        // Interpolates between the two centres: centres 50 and 150 with offset 0.4 give 90.
        float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
        // Puts the centre in the middle of the visible width: centre 90 and width 100 scroll to
        // 40. HorizontalScrollView clamps the value to its scroll range.
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
    }
}
