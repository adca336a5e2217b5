/*
 * Read-only holder for one activity entry: a heat count, text, start and end times, an image URL
 * and an id. Values are exposed only through getters, and being Serializable it can travel in a
 * Bundle.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class ActivityingListBean implements Serializable {

    private int hot_num;
    private String content;
    /**
     * The start and end times are kept as strings; nothing here parses or checks them.
     */
    private String stime;
    private String etime;
    private String img_url;
    private String id;

    public int getHot_num() {
        return hot_num;
    }

    public String getContent() {
        return content;
    }

    public String getStime() {
        return stime;
    }

    public String getEtime() {
        return etime;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getId() {
        return id;
    }
}
