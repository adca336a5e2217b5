// Stand-in for the image selector's LocalMedia (com.yongchun.library.model): a picked file and whether it is an image (1) or a video (2).
package com.yongchun.library.model;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    /** 1 image, 2 video. */
    private int mediaType;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
