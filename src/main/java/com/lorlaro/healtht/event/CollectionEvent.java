/*
 * Carries a single flag, isCollect, set once by the constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class CollectionEvent extends BaseEvent {
    public boolean isCollect;

    public CollectionEvent(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
