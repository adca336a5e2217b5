/*
 * Holds one static blank-string test, which the alias helper uses before setting an alias.
 */
package com.lorlaro.healtht.common.Jpush;

/**
 * 推送相关的小工具
 */
public class ExampleUtil {

    /**
     * null、空串或只含空白时返回true
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
