/*
 * Holds one bar's num, colour and optional status; the two-argument constructor leaves status
 * null.
 */
package com.lorlaro.healtht.modules.health.bean;

public class HealthHorizontalBarBean {
    public int num;
    public int color;
    public String status;

    public HealthHorizontalBarBean() {
    }

    public HealthHorizontalBarBean(int num, int color) {
        this.num = num;
        this.color = color;
    }

    public HealthHorizontalBarBean(int num, int color, String status) {
        this.num = num;
        this.color = color;
        this.status = status;
    }
}
