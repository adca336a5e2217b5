/*
 * Pairs a color int with a label text for one warning level, with an optional count and rate
 * string.
 */
package com.lorlaro.healtht.modules.main.bean;

public class WarningLevelBean {
    public int color;
    public String text;
    public String num;
    public String rate;

    /**
     * The short form leaves num and rate null, so anything reading them must allow for that.
     */
    public WarningLevelBean(int color, String text) {
        this.color = color;
        this.text = text;
    }

    public WarningLevelBean(int color, String text, String num, String rate) {
        this.color = color;
        this.text = text;
        this.num = num;
        this.rate = rate;
    }
}
