package com.lorlaro.healtht.common.enums;

/**
 * 进入做题页的来源，value 随 bundle 的 "type" 传给 TestingActivity
 */
public enum ComeInType {
    PRACTICE(1),        //练习
    COLLECTION(3),      //收藏
    ERRORLIBRARY(4),    //错题库
    PERFORMANCE(1000);  //成绩分析

    private final int value;

    ComeInType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
