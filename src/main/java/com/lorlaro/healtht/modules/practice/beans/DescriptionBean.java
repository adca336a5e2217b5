/*
 * Pairs an int type tag with a content string; the three constants are 0, 1 and 2, and the
 * constructor stores the tag without checking its range.
 */
package com.lorlaro.healtht.modules.practice.beans;

public class DescriptionBean {

    public static final int TV = 0;
    public static final int IV = 1;
    public static final int VD = 2;
    public int type;
    public String content;
    public DescriptionBean(int type, String content) {
        this.type = type;
        this.content = content;
    }
}
