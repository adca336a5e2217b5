/*
 * Sets each page's alpha, translation and scale from the pager's position value, where 0 is
 * centred, -1 is one page to the left and 1 is one page to the right.
 */
package com.lorlaro.healtht.common.animations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 翻页动画: 向左滑出的页面照常移动, 从右边进来的页面留在原处淡入并由 75% 放大到 100%,
 * 看起来像从下面一层浮上来.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position < -1) {
            // 已在左边屏幕外
            view.setAlpha(0f);
        } else if (position <= 0) {
            // 向左滑出: 默认的平移
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else if (position <= 1) {
            // 从右边进来: 淡入, 抵消平移, 按距离缩放
            view.setAlpha(1 - position);
            view.setTranslationX(pageWidth * -position);
            // Position 0.5 gives alpha 0.5, a shift of minus half the width, and scale 0.75 + 0.25
            // × 0.5 = 0.875; at position 1 the page has scale 0.75 and alpha 0.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            // 已在右边屏幕外
            view.setAlpha(0f);
        }
    }
}
