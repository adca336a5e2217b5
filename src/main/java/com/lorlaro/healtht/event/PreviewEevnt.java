/*
 * Carries a list of image URL strings and an int curr; the list is stored by reference, not
 * copied.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

import java.util.ArrayList;

/**
 * 大图预览事件
 */
public class PreviewEevnt extends BaseEvent {
    public PreviewEevnt(ArrayList<String> imageUrls, int curr) {
        this.imageUrls = imageUrls;
        this.curr = curr;
    }

    public ArrayList<String> imageUrls;
    public int curr;

}
