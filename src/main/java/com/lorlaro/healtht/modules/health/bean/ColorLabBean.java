/*
 * Holds a colour string and a lab range string, each reached through a plain getter and setter.
 */
package com.lorlaro.healtht.modules.health.bean;

public class ColorLabBean {

    private String color;//颜色
    private String lab;//取值范围（%）

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLab() {
        return lab;
    }

    public void setLab(String lab) {
        this.lab = lab;
    }
}
