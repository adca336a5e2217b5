/*
 * Holds one segment's color, used for both bar and label, and its label text.
 */
package com.lorlaro.healtht.modules.health.weight;

public class TemperatureBean {
    public int color;
    public String status;

    public TemperatureBean(int color, String status) {
        this.color = color;
        this.status = status;
    }
}
