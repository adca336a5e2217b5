/*
 * Holds one count with its display colour and status label in public mutable fields.
 */
package com.lorlaro.healtht.modules.main.widget;

public class BMIItemBean {
    public int num;
    public int color;
    public String status;
    public BMIItemBean(int num, int color, String status) {
        this.num = num;
        this.color = color;
        this.status = status;
    }
}
