/*
 * Three fixed scopes, a single question, the wrong answers or the whole paper, each tied to a
 * constant integer.
 */
package com.lorlaro.healtht.common.enums;

/**
 * 题目解析的请求范围，value 即请求参数 type
 */
public enum PracticeErrorAnalysisRequestType {
    SINGLE(1), //单个
    ERROR(2),  //错题
    ALL(3);    //整份试卷

    private final int value;

    PracticeErrorAnalysisRequestType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
