/*
 * Passes full-width to half-width conversion straight to CommonUtils.ToDBC.
 */
package com.lorlaro.healtht.utils;

/**
 * 文本排版
 */
public class StringFormatUtils {

    /**
     * 全角字符转半角（全角空格转为普通空格）
     */
    public static String ToDBC(String input) {
        return CommonUtils.ToDBC(input);
    }
}
