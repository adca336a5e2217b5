package com.lorlaro.healtht.utils;

/**
 * 阿拉伯数字转中文数字
 */
public class NumberChangeToChinese {

    /**
     * 0至99，如 3 -> "三"，10 -> "十"，12 -> "十二"
     */
    public static String numberToChinese(int number) {
        return StringUtils.toChinese(number);
    }
}
