/*
 * Carries three ints, a type, a list position and a y value, all set by the one constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class GrewUpCommintEvent extends BaseEvent{
    public int type;
    public int position;
    public int y;

    public GrewUpCommintEvent(int type, int position, int y) {
        this.type = type;
        this.position = position;
        this.y = y;
    }
}
