/*
 * Adds nothing to FlowLayout: each constructor only passes its arguments on, giving the tag
 * classes in this package their own base type.
 */
package com.lorlaro.healtht.common.views.TagFlow;

import android.content.Context;
import android.util.AttributeSet;

import com.lorlaro.healtht.common.views.FlowLayout;

/**
 * 标签流式布局的基类，排列规则同 FlowLayout
 */
public class FlowLayout1 extends FlowLayout {

    public FlowLayout1(Context context) {
        super(context);
    }

    public FlowLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
