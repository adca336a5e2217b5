/*
 * Holds one entry's value text, a detailed and a short date label, a status text and its color in
 * public fields, set directly or through the full constructor.
 */
package com.lorlaro.healtht.modules.health.weight;

public class MultiHealthStatusBean {
    public String value;
    public String date_detail;
    public String date;
    public String status;
    public int statu_color;

    public MultiHealthStatusBean() {
    }

    public MultiHealthStatusBean(String value, String date_detail, String date, String status, int statu_color) {
        this.value = value;
        this.date_detail = date_detail;
        this.date = date;
        this.status = status;
        this.statu_color = statu_color;
    }
}
