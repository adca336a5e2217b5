/*
 * Builds a SpannableString whose whole text carries one ForegroundColorSpan; no click span is set.
 */
package com.lorlaro.healtht.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 带颜色的文字片段
 */
public class ClickableSpanUtils {

    /**
     * 整段文字显示为color（如 "#2A8CF8"）
     */
    public static SpannableString getSpannableStringByColor(String color, String text) {
        // Null text becomes an empty string, which gives a span from 0 to 0.
        String content = text == null ? "" : text;
        SpannableString spannableString = new SpannableString(content);
        // Color.parseColor throws IllegalArgumentException for a color string it does not
        // recognise.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
