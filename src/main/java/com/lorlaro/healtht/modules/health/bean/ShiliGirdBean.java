/*
 * Read-only serializable record of a title with a count and a rate, both strings, filled only by
 * deserialization or reflection.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class ShiliGirdBean implements Serializable {

    private String title;
    private String num;
    private String rate;

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public String getRate() {
        return rate;
    }
}
