/*
 * Read-only Serializable share content of title, text, link and image; with no setters and no
 * constructor arguments, the private fields stay null unless something sets them reflectively.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class ShareBean implements Serializable {

    private String title;
    private String content;
    private String url;
    private String img;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }
}
