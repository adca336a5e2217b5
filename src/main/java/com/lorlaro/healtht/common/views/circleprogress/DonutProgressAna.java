/*
 * Small ring that only lowers the default stroke width and text size; everything else, including
 * the center label, comes from DonutProgress.
 */
package com.lorlaro.healtht.common.views.circleprogress;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 答题卡里每道题的小圆环: 圆弧为得分率, 中间显示题号 (setText).
 */
public class DonutProgressAna extends DonutProgress {

    public DonutProgressAna(Context context) {
        this(context, null);
    }

    public DonutProgressAna(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgressAna(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float defaultStrokeWidthDp() {
        // Applies only when the XML sets no stroke width.
        return 3;
    }

    @Override
    protected float defaultTextSizeDp() {
        return 14;
    }
}
