/*
 * Wraps an ImageBean, optionally with a position and the ImageView it relates to.
 */
package com.lorlaro.healtht.event;

import android.widget.ImageView;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.ImageBean;

/***
 * 点击大图
 */

public class ImageClickEvent extends BaseEvent {
    public ImageBean imageBean;
    public int position ;
    public ImageView image;

    /**
     * Leaves position at 0 and image null, so receivers that need the view must check for null.
     */
    public ImageClickEvent(ImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public ImageClickEvent(ImageBean imageBean, int position, ImageView image) {
        this.imageBean = imageBean;
        this.position = position;
        this.image = image;
    }
}
