/*
 * Rejects edits to a numeric field when the resulting text would be out of range or have too many
 * decimals, by rebuilding the would-be text and checking it.
 */
package com.lorlaro.healtht.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入的数值限制在min至max之间，且小数点后最多decimalDigits位（0为只能输入整数）
 */
public class InputFilterMinMax implements InputFilter {

    private final float min;
    private final float max;
    private final int decimalDigits;

    public InputFilterMinMax(float min, float max, int decimalDigits) {
        this.min = min;
        this.max = max;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // 输入过程中允许的中间状态
        if (result.isEmpty() || (min < 0 && result.equals("-"))) {
            return null;
        }
        int dot = result.indexOf('.');
        // With decimalDigits 1, "12.34" has 2 digits after the dot at index 2 (5-2-1=2), so it is
        // refused.
        if (dot >= 0 && (decimalDigits == 0 || result.length() - dot - 1 > decimalDigits)) {
            return "";
        }
        try {
            float value = Float.parseFloat(result);
            // 小于min的非负数作为输入过程中的中间状态允许（继续输入可达到min）
            if (value <= max && (value >= min || value >= 0)) {
                return null;
            }
        } catch (NumberFormatException e) {
            // 不是数字
        }
        // Returning "" drops only the inserted text, so a deletion always goes through.
        return "";
    }
}
