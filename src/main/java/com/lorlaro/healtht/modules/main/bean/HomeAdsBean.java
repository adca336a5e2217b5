/*
 * Read-only pair of a link url and an image path for one entry.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class HomeAdsBean implements Serializable {

    private String url;
    private String image_path;

    public String getUrl() {
        return url;
    }

    public String getImage_path() {
        return image_path;
    }
}
