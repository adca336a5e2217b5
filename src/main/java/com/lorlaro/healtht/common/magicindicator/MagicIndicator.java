/*
 * A FrameLayout that holds at most one CommonNavigator and forwards the three pager callbacks to
 * it; the callbacks are ignored while no navigator is set. setNavigator replaces the child view
 * and then calls onAttachToMagicIndicator, so the navigator builds its titles only once it has a
 * parent.
 */
package com.lorlaro.healtht.common.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Tab strip holder: shows one navigator and passes it the page changes of the bound pager
 * (see ViewPagerHelper.bind).
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        // Setting the same navigator again returns at once and does not rebuild its titles.
        if (mNavigator == navigator) {
            return;
        }
        // Passing null just clears the view and leaves the indicator empty.
        removeAllViews();
        mNavigator = navigator;
        if (navigator != null) {
            addView(navigator, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Called after addView, so the navigator has a parent, and a later setAdapter on it
            // rebuilds at once.
            navigator.onAttachToMagicIndicator();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Selects the tab at position; also usable without a pager swipe.
     */
    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }
}
