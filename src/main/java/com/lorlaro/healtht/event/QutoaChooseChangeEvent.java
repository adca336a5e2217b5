/*
 * Carries a single int, positon, set once by the constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class QutoaChooseChangeEvent extends BaseEvent {
    public int positon;
    public QutoaChooseChangeEvent(int positon){
        this.positon = positon;
    }
}
