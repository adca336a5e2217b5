/*
 * Plain holder for the display values of one blood-pressure reading: the value, two date strings,
 * a status and an int stored unchanged.
 */
package com.lorlaro.healtht.modules.health.weight;

public class BloodPressureBean {
    public String value;
    public String date_detail;
    public String date;
    public String status;
    public int statu_color;

    /**
     * Leaves every field null or zero.
     */
    public BloodPressureBean() {
    }

    public BloodPressureBean(String value, String date_detail, String date, String status, int statu_color) {
        this.value = value;
        this.date_detail = date_detail;
        this.date = date;
        this.status = status;
        this.statu_color = statu_color;
    }
}
