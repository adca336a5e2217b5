/*
 * Holds a status, its display text, a color int and a numeric value; the three constructors fill
 * progressively more fields, and none of them sets status.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

public class CircleProgressBean {

    public String status;//状态
    public String status_text;//状态文本

    public int color;//颜色
    public double value;//值


    public CircleProgressBean() {
    }

    public CircleProgressBean(int color, double value) {
        this.color = color;
        this.value = value;
    }

    public CircleProgressBean(String status_text, int color, double value) {
        this.status_text = status_text;
        this.color = color;
        this.value = value;
    }


}
