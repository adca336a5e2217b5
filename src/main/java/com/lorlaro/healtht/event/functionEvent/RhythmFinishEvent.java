/*
 * Event extending BaseEvent that carries only a public int index to its receivers.
 */
package com.lorlaro.healtht.event.functionEvent;

import com.lorlaro.healtht.base.BaseEvent;

public class RhythmFinishEvent extends BaseEvent {
    public int index;

    public RhythmFinishEvent(int index) {
        this.index = index;
    }
}
