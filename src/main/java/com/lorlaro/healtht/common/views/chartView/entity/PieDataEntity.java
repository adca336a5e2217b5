/*
 * Serializable record of one pie slice. The color string is parsed with Color.parseColor when the
 * slice is drawn, and the name is shown when the slice is selected. The rate is the slice's
 * weight, and PieChart does not read num. Only color has a setter.
 */
package com.lorlaro.healtht.common.views.chartView.entity;

import java.io.Serializable;

public class PieDataEntity implements Serializable {

    private String color;
    private String name;
    private float rate;
    private int num;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public float getRate() {
        return rate;
    }

    public int getNum() {
        return num;
    }

    public PieDataEntity(String name, float rate, String color, int num) {
        this.name = name;
        this.rate = rate;
        this.color = color;
        this.num = num;
    }
}
