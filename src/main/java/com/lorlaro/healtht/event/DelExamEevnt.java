/*
 * Carries two ints, a position and a type, copied from the constructor in that order.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class DelExamEevnt extends BaseEvent {
    public int position;
    public int type;
    public DelExamEevnt(int position,int type){
        this.position = position;
        this.type = type;
    }
}
