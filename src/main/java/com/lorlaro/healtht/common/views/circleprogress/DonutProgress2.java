/*
 * Ring progress that adds public setters for the suffix and for the bottom text line; drawing and
 * all other behaviour come unchanged from DonutProgress.
 */
package com.lorlaro.healtht.common.views.circleprogress;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 成长记录里的得分圆环: 中间显示 分数 + 单位 (如 "85分"), 下方可再显示一行小字.
 */
public class DonutProgress2 extends DonutProgress {

    public DonutProgress2(Context context) {
        this(context, null);
    }

    public DonutProgress2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSuffixText(String suffixText) {
        // Affects only the progress label; a label set through setText ignores the suffix.
        this.suffixText = suffixText;
        invalidate();
    }

    public void setInnerBottomText(String innerBottomText) {
        // Null or empty hides the bottom line.
        this.innerBottomText = innerBottomText;
        invalidate();
    }

    public void setInnerBottomTextSize(float innerBottomTextSize) {
        // Value in pixels, since it goes straight to Paint.setTextSize.
        this.innerBottomTextSize = innerBottomTextSize;
        invalidate();
    }
}
