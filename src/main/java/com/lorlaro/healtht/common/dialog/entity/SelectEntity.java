/*
 * One selectable option, an integer id with its display text, as received by PopupListener.select.
 */
package com.lorlaro.healtht.common.dialog.entity;

import java.io.Serializable;

public class SelectEntity implements Serializable {

    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public SelectEntity(int id, String content) {
        this.id = id;
        this.content = content;
    }
}
