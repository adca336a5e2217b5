/*
 * A FlowLayout subclass with no behaviour of its own: its constructors pass straight to the
 * parent, so rows wrap and margins space the children exactly as in FlowLayout.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 图例等标签的流式布局，排列规则同 FlowLayout
 */
public class FlowViewLayout extends FlowLayout {

    public FlowViewLayout(Context context) {
        super(context);
    }

    public FlowViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
