package com.lorlaro.healtht.common.enums;

/**
 * 进入做题页的来源，value 随 bundle 的 "type" 传给 TestingActivity
 */
public enum ComeInType {
    PRACTICE(1),        //练习
    COLLECTION(4),      //收藏
    ERRORLIBRARY(3),    //错题库
    PERFORMANCE(5);     //成绩分析

    private final int value;

    ComeInType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
