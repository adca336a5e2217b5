/*
 * Plain mutable holder that pairs a color with an integer date and a float value.
 */
package com.lorlaro.healtht.modules.health.weight;

public class TemperatureDotBean {
    public int color;
    public int date;
    public float value;

    public TemperatureDotBean(){

    }

    public TemperatureDotBean(int color, int date, float value) {
        this.color = color;
        this.date = date;
        this.value = value;
    }
}
