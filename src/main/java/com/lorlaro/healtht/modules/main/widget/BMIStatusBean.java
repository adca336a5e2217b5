/*
 * Pairs a colour with a status text for showing a BMI status.
 */
package com.lorlaro.healtht.modules.main.widget;

public class BMIStatusBean {

    public int color;
    public String status;

    public BMIStatusBean(int color, String status) {
        this.color = color;
        this.status = status;
    }
}
