/*
 * InputFilter that rejects an edit when the resulting text would have more than decimalDigits
 * digits after the point, or a second point.
 */
package com.lorlaro.healtht.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制小数点后的位数
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would be after the edit: the kept prefix, the inserted source and
        // the kept suffix.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        // Example with decimalDigits 2: typing "4" after "1.23" leaves 3 digits after the point,
        // so "" is returned and the edit is dropped; returning null accepts the edit unchanged.
        if (dot >= 0 && (result.length() - dot - 1 > decimalDigits || result.indexOf('.', dot + 1) >= 0)) {
            return "";
        }
        return null;
    }
}
