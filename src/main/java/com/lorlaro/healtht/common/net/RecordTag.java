/*
 * A BaseTag subclass that only forwards its url; its type alone distinguishes it.
 */
package com.lorlaro.healtht.common.net;

/**
 * 录音文件的下载标记
 */
public class RecordTag extends BaseTag {

    public RecordTag(String url) {
        super(url);
    }
}
