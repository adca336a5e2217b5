/*
 * Event carrying a single category name, cate_name, fixed at construction.
 */
package com.lorlaro.healtht.modules.physicaltest.event;

import com.lorlaro.healtht.base.BaseEvent;

public class CheckDetailEvent extends BaseEvent {
    public String cate_name;

    public CheckDetailEvent(String cate_name) {
        this.cate_name = cate_name;
    }
}
