/*
 * Mutable pair of a file path and an int media type. The constructor takes the path first, then
 * the type, and nothing here checks the type against a known set of values.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class MediaEntity implements Serializable {

    private int mediaType;
    private String path;

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public MediaEntity(String path, int mediaType) {
        this.path = path;
        this.mediaType = mediaType;
    }
}
