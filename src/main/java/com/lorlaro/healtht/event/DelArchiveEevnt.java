/*
 * Carries a list position and a type code, both plain ints set together.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class DelArchiveEevnt extends BaseEvent{
    public int position ;
    public int type;

    public DelArchiveEevnt(int position, int type) {
        this.position = position;
        this.type = type;
    }
}
