/*
 * One bar with an integer count, a color int and a status label; the two-argument constructor
 * leaves status null, and the three-argument one sets all fields.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

public class PhyscialHorizontalBarBean {
    /**
     * status : 不达标
     * num : 2
     */

    public int num;
    public int color;
    public String status;

    public PhyscialHorizontalBarBean(){}

    public PhyscialHorizontalBarBean(int num, int color) {
        this.num = num;
        this.color = color;
    }

    public PhyscialHorizontalBarBean(int num, int color, String status) {
        this.num = num;
        this.color = color;
        this.status = status;
    }
}
