/*
 * Carries an isTop flag plus an optional type; the one-argument constructor leaves type at 0, and
 * both constructors overwrite isTop's true initializer.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class ChangeRecycleTopStatusEvent extends BaseEvent {
    public boolean isTop = true;
    public int type;

    public ChangeRecycleTopStatusEvent(boolean isTop) {
        this.isTop = isTop;
    }

    public ChangeRecycleTopStatusEvent(boolean isTop, int type) {
        this.isTop = isTop;
        this.type = type;
    }
}
