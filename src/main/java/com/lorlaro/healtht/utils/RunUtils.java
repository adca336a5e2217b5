/*
 * Turns a step count into calorie and distance strings from fixed per-step factors, formatted with
 * Locale.US so the decimal separator is always a dot.
 */
package com.lorlaro.healtht.utils;

import java.util.Locale;

/**
 * 由步数估算热量和距离
 */
public class RunUtils {

    // 每步约0.7米
    private static final double METERS_PER_STEP = 0.7;
    // 每步约消耗0.04千卡
    private static final double KCAL_PER_STEP = 0.04;

    /**
     * 千卡，保留一位小数
     */
    public static String getKCalorieByStep(int steps) {
        return String.format(Locale.US, "%.1f", steps * KCAL_PER_STEP);
    }

    /**
     * 公里，保留两位小数
     */
    public static String getDistanceByStep(int steps) {
        // 1000 steps give 1000 × 0.7 / 1000 = 0.7, printed as "0.70".
        return String.format(Locale.US, "%.2f", steps * METERS_PER_STEP / 1000);
    }
}
