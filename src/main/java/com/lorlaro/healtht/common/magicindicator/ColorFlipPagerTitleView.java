/*
 * Switches the title colour at one point instead of blending. A leaving title takes the normal
 * colour, and an entering title takes the selected colour, once their percent reaches 0.5.
 */
package com.lorlaro.healtht.common.magicindicator;

import android.content.Context;

import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Title whose colour flips between normal and selected half way through a swipe.
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    private static final float FLIP_PERCENT = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // A leavePercent of 0.4 keeps the selected colour; 0.5 shows the normal one.
        setTextColor(leavePercent >= FLIP_PERCENT ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= FLIP_PERCENT ? mSelectedColor : mNormalColor);
    }
}
