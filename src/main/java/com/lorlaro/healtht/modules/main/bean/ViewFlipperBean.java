/*
 * Read-only Serializable pair of title and head_img; with no setters, both stay null unless set
 * reflectively.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class ViewFlipperBean implements Serializable {

    private String title;
    private String head_img;

    public String getTitle() {
        return title;
    }

    public String getHead_img() {
        return head_img;
    }
}
