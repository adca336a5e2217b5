package com.lorlaro.healtht.common.constants;

/**
 * 进入类型
 */
public class ComeInTypeConstants {
    /**
     * Values run 1 to 8, then 10 and 11, with 9 unassigned. Keep codes unique when adding.
     */
    public static final int PRACTICE = 1; // 练习
    public static final int SIMULATION = 2; // 模拟
    public static final int ERRORLIBRARY = 3; // 错题库
    public static final int COLLECTION = 4; // 收藏
    public static final int PERFORMANCE = 5; // 表现
    public static final int PRIMARY = 6; // 小学云课程 公开课;
    public static final int HOMEWORKING = 7;// 作业进行中
    public static final int REVIEW = 8; //全部审阅
    public static final int E_BOOK = 10; //电子书
    public static final int E_BOOK_APPRECIATION = 11; //电子书赏析


}
