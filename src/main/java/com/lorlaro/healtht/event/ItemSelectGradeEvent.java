/*
 * Same shape as ItemDelGradeEvent: one postion int and nothing else.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class ItemSelectGradeEvent extends BaseEvent {

    public int postion;

    public ItemSelectGradeEvent(int postion) {
        this.postion = postion;
    }
}
