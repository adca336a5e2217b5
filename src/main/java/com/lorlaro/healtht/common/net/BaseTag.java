/*
 * Request tag holding a download's URL, progress fraction and completion flag.
 */
package com.lorlaro.healtht.common.net;

public class BaseTag {
    public boolean isDownloaded = false;
    public String url;
    public float progress;

    public BaseTag(String urls) {
        url = urls;
    }
}
