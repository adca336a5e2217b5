/*
 * Pairs an id with a color; the one-argument constructor leaves color at its default of 0.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class ChangeColorEvent extends BaseEvent {
    public String id;
    public int color;

    public ChangeColorEvent(String id, int color) {
        this.id = id;
        this.color = color;
    }

    public ChangeColorEvent(String id) {
        this.id = id;
    }
}
