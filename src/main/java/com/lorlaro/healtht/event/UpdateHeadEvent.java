/*
 * Event object carrying a single head image string set at construction.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class UpdateHeadEvent extends BaseEvent {
    public String head_img;

    public UpdateHeadEvent(String head_img){
        this.head_img = head_img;
    }
}
