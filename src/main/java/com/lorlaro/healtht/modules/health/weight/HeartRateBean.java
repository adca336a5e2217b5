/*
 * Holds one heart-rate reading: the value, a detailed and a short date, a status text and its
 * color, all public fields set by the constructor.
 */
package com.lorlaro.healtht.modules.health.weight;

/**
 * describe: 心率数据对象
 * <p/>
 */
public class HeartRateBean {

    public HeartRateBean(String value, String date_detail, String date, String status, int status_color) {
        this.value = value;
        this.date_detail = date_detail;
        this.date = date;
        this.status = status;
        this.status_color = status_color;
    }

    public String value;
    public String date_detail;
    public String date;
    public String status;
    public int status_color;
}
