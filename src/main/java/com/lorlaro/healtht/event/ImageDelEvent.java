/*
 * Wraps an ImageBean with an optional position.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.ImageBean;

/***
 * 删除大图
 */

public class ImageDelEvent extends BaseEvent {
    public ImageBean imageBean;
    public int position ;

    /**
     * Position stays 0 here, the same as a real first item, so it cannot mark absence.
     */
    public ImageDelEvent(ImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public ImageDelEvent(ImageBean imageBean, int position) {
        this.imageBean = imageBean;
        this.position = position;
    }
}
