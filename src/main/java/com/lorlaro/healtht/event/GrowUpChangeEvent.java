/*
 * Carries a single int, positon, set once by the constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class GrowUpChangeEvent extends BaseEvent {
    public int positon;
    public GrowUpChangeEvent(int positon){
        this.positon = positon;
    }
}
