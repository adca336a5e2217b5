/*
 * Carries one postion int, set by its only constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class ItemDelGradeEvent extends BaseEvent {

    public int postion;

    public ItemDelGradeEvent(int postion) {
        this.postion = postion;
    }
}
