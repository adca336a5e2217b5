/*
 * Formats a duration in seconds as minutes and seconds text, e.g. 125 gives 2分5秒.
 */
package com.lorlaro.healtht.utils;

/**
 * 时间格式
 */
public class TimeUtils {

    /**
     * 用时（秒）转成 "x分x秒"，不足一分钟时为 "x秒"
     */
    public static String formatUseTime(int seconds) {
        if (seconds < 60) {
            return seconds + "秒";
        }
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }
}
