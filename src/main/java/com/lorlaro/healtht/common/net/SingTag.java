/*
 * A BaseTag subclass that only forwards its url; its type alone distinguishes it.
 */
package com.lorlaro.healtht.common.net;

/**
 * 演唱题伴奏的下载标记
 */
public class SingTag extends BaseTag {

    public SingTag(String url) {
        super(url);
    }
}
