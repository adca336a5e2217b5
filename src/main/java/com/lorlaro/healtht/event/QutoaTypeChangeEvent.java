/*
 * Carries a single int positon, stored unchanged by the constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class QutoaTypeChangeEvent extends BaseEvent {
    public int positon;
    public QutoaTypeChangeEvent(int positon){
        this.positon = positon;
    }
}
