/*
 * Pairs an id string with a list position, both required by the sole constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class DelSystemMessageEevnt extends BaseEvent{
    public String id ;
    public int position ;

    public DelSystemMessageEevnt(String id, int position) {
        this.id = id;
        this.position = position;
    }
}
