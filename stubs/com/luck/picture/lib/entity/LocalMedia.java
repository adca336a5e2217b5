// Stand-in for PictureSelector 3's LocalMedia (com.luck.picture.lib.entity): one picked or shown media file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    /** Where the media came from: a content uri, a url or a file path. */
    private String path;
    /** The file on this device. */
    private String realPath;
    /** The cropped copy, when the pick was cropped. */
    private String cutPath;
    /** For example image/jpeg or video/mp4. */
    private String mimeType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
