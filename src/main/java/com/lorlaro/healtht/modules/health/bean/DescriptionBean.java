/*
 * Pairs a content string with a type code; TV, IV and VD give codes 0, 1 and 2.
 */
package com.lorlaro.healtht.modules.health.bean;

public class DescriptionBean {

    public static final int TV = 0;

    public static final int IV = 1;

    public static final int VD = 2;

    public int type; //0为文字 1为图片
    public String content;

    public DescriptionBean(int type, String content) {
        this.type = type;
        this.content = content;
    }
}
