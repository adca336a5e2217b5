/*
 * Larger ring with a thicker default stroke and bigger default text. It also has a settable suffix
 * and a setter that swaps the progress label for a fixed string.
 */
package com.lorlaro.healtht.common.views.circleprogress;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 成绩分析页的大圆环: 进度动画时中间显示 进度 + 后缀, 动画结束后可换成实际得分 (setContentText).
 */
public class DonutProgress3 extends DonutProgress {

    public DonutProgress3(Context context) {
        this(context, null);
    }

    public DonutProgress3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float defaultStrokeWidthDp() {
        // Used only when the XML sets no stroke width attributes.
        return 10;
    }

    @Override
    protected float defaultTextSizeDp() {
        return 30;
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
        invalidate();
    }

    /**
     * 中间改为显示 content + 后缀, 例如得分 "92.5" 显示 "92.5分"; null 时仍显示进度
     */
    public void setContentText(String content) {
        // The suffix is appended at call time, so a later setSuffixText does not change text
        // already set here; for example "7" with suffix "%" stays "7%".
        this.text = content == null ? null : content + suffixText;
        invalidate();
    }
}
