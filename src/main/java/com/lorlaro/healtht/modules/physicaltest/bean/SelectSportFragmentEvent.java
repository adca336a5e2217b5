/*
 * Event that carries only an int position, passed to the constructor.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import com.lorlaro.healtht.base.BaseEvent;

public class SelectSportFragmentEvent extends BaseEvent {
    public int position ;

    public SelectSportFragmentEvent(int position) {
        this.position = position;
    }
}
