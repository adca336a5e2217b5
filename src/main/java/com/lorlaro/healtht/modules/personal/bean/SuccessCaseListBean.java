/*
 * Serializable list item with a title, a cover image url and an id. HealthRoomDisplayActivity
 * sends the id to request the case detail.
 */
package com.lorlaro.healtht.modules.personal.bean;

import java.io.Serializable;

public class SuccessCaseListBean implements Serializable {

    private String title;
    private String cover_url;
    private String id;

    public String getTitle() {
        return title;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getId() {
        return id;
    }
}
