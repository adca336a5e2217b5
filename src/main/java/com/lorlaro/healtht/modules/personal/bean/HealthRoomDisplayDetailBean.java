/*
 * Serializable holder for one url string, with a getter and a setter.
 */
package com.lorlaro.healtht.modules.personal.bean;

import java.io.Serializable;

public class HealthRoomDisplayDetailBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
