/*
 * Carries one int, positon, assigned once by the constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class QutoaLabelChangeEvent extends BaseEvent {
    public int positon;
    public QutoaLabelChangeEvent(int positon){
        this.positon = positon;
    }
}
