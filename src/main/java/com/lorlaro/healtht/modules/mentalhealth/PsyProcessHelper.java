/*
 * Static text helpers that turn possibly empty strings into display text. Empty values become "",
 * "0%" or "0/0", and rates are cut to whole percents. progressValue joins safeUpload and safeRate
 * into one string, and coloredTail styles the trailing part of a label.
 */
package com.lorlaro.healtht.modules.mentalhealth;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class PsyProcessHelper {

    /**
     * parseColor runs once when the class loads; each constant is a packed ARGB int.
     */
    public static final int COLOR_BLUE = Color.parseColor("#2A8CF8");
    public static final int COLOR_ORANGE = Color.parseColor("#FF991A");
    public static final int COLOR_TEXT = Color.parseColor("#333333");

    /**
     * Null and empty both map to "", so callers can concatenate without null checks.
     */
    public static String safeText(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    // Normalizes a rate to a whole-number percentage; unparsable input keeps its text with a '%' suffix.
    public static String safeRate(String rate) {
        if (TextUtils.isEmpty(rate)) {
            return "0%";
        }
        String number = rate.replace("%", "").trim();
        try {
            // The cast truncates toward zero, so "85.9%" gives "85%" and "1e2" gives "100%".
            return (int) Float.parseFloat(number) + "%";
        } catch (NumberFormatException e) {
            // For example, "abc" gives "abc%", while "n/a%" is returned unchanged because it
            // already has the sign.
            return !rate.contains("%") ? rate + "%" : rate;
        }
    }

    public static String safeUpload(String upload) {
        return TextUtils.isEmpty(upload) ? "0/0" : upload;
    }

    public static String progressValue(String upload, String rate) {
        // For example, ("12/40", "30.5%") yields 12/40 followed by 30% inside the escaped
        // full-width brackets.
        return safeUpload(upload) + "\uff08" + safeRate(rate) + "\uff09";
    }

    // Concatenates head and tail, rendering the tail bold in blue.
    public static CharSequence coloredTail(String head, String tail) {
        String text = safeText(head) + safeText(tail);
        SpannableString spannable = new SpannableString(text);
        int start = safeText(head).length();
        // Skipped when the tail is empty, since the span range would have no length.
        if (start < text.length()) {
            // Exclusive-inclusive means text inserted right after the tail also takes the style.
            // For head "Done: " and tail "5", both spans cover index 6 to 7.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(COLOR_BLUE), start, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannable;
    }

    public static String classTitle(String gradeName, String className) {
        return safeText(gradeName) + safeText(className);
    }
}
