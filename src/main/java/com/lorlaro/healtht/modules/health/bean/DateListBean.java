/*
 * Read-only serializable record of a key with two counts, num and yesterday_num, all strings; with
 * no setters, values arrive only by deserialization or reflection.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class DateListBean implements Serializable {

    private String key;
    private String num;
    private String yesterday_num;

    public String getKey() {
        return key;
    }

    public String getNum() {
        return num;
    }

    public String getYesterday_num() {
        return yesterday_num;
    }
}
