/*
 * Read-only serializable record for one entry of a check-progress list: name, upload_num out of
 * num, upload_rate, id and state, all strings. HealthCkeckTaskProgressBean uses it as the element
 * type of both its child and list lists.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class HealthCheckProgressClassBean implements Serializable {

    private String name;
    private String upload_num;
    private String num;
    private String upload_rate;
    private String id;
    private String state;

    public String getName() {
        return name;
    }

    public String getUpload_num() {
        return upload_num;
    }

    public String getNum() {
        return num;
    }

    public String getUpload_rate() {
        return upload_rate;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }
}
