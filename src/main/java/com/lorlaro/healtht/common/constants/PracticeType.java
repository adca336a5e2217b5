package com.lorlaro.healtht.common.constants;

/**
 * 练习类型
 */
public class PracticeType {
    public static final int TYPE_NONE = 0;  //无音乐绘画
    public static final int TYPE_MUSIC = 1;  //有音乐
    public static final int TYPE_PAINTING = 2;    //有绘画
    /**
     * TYPE_ALL is 3, which equals TYPE_MUSIC | TYPE_PAINTING (1 | 2).
     */
    public static final int TYPE_ALL = 3;    //有绘画 及 有音乐


}
