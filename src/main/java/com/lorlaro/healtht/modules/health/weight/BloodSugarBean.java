/*
 * Holds one blood-sugar reading as strings plus an int status_color. It has only the all-field
 * constructor, so an empty instance cannot be created.
 */
package com.lorlaro.healtht.modules.health.weight;

public class BloodSugarBean {
    public String value;
    public String date_detail;
    public String date;
    public String status;
    public int status_color;

    public BloodSugarBean(String value, String date_detail, String date, String status, int status_color) {
        this.value = value;
        this.date_detail = date_detail;
        this.date = date;
        this.status = status;
        this.status_color = status_color;
    }
}
