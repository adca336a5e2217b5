/*
 * Holds a type and a position; the constructor takes type first, then position.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class DelZoneEvent extends BaseEvent {

    public int type;
    public int position ;

    public DelZoneEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
