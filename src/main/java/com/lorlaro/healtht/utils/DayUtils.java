/*
 * Builds the day labels for one month from Calendar's actual maximum, so month lengths and leap
 * years come from the calendar.
 */
package com.lorlaro.healtht.utils;

import java.util.Calendar;

/**
 * 日期选择用的天数列表
 */
public class DayUtils {

    /**
     * 某年某月的所有日期 "1" 至 "28/29/30/31"；month从1开始
     */
    public static String[] createDayDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so that only year and month decide the result; a
        // leap-year February gives 29 entries.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] result = new String[days];
        for (int i = 0; i < days; i++) {
            result[i] = String.valueOf(i + 1);
        }
        return result;
    }
}
