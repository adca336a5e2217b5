/*
 * Adds a page change listener to the ViewPager that forwards each callback unchanged to the
 * MagicIndicator, which passes it on to its navigator. Each call to bind adds one more listener.
 */
package com.lorlaro.healtht.common.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Links a MagicIndicator to a ViewPager: swipes of the pager move the indicator.
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // No unbind is offered here, so the listener stays registered on the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
