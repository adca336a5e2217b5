/*
 * Adds no behaviour. Both constructors forward to CircleView, so drawing and setColor work
 * identically.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 心理档案因子图例（color_lab）用的实心圆点，颜色由setColor设置
 */
public class CircleView2 extends CircleView {

    public CircleView2(Context context) {
        super(context);
    }

    public CircleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
