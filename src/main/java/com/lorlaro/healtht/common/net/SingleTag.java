/*
 * A BaseTag subclass that only forwards its url; its type alone distinguishes it.
 */
package com.lorlaro.healtht.common.net;

/**
 * 单选题音频的下载标记
 */
public class SingleTag extends BaseTag {

    public SingleTag(String url) {
        super(url);
    }
}
