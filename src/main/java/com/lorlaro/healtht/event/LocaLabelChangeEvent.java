/*
 * Carries a single int, positon, set once by the constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class LocaLabelChangeEvent extends BaseEvent {
    public int positon;
    public LocaLabelChangeEvent(int positon){
        this.positon = positon;
    }
}
