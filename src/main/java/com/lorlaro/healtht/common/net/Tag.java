/*
 * Keeps the url through BaseTag plus a public, mutable leftOrRight value.
 */
package com.lorlaro.healtht.common.net;

/**
 * 连线题音频的下载标记，leftOrRight区分左列和右列
 */
public class Tag extends BaseTag {

    public int leftOrRight;

    public Tag(String url, int leftOrRight) {
        super(url);
        this.leftOrRight = leftOrRight;
    }
}
