/*
 * Event carrying the step value to refresh to.
 */
package com.lorlaro.healtht.modules.main.event;

import com.lorlaro.healtht.base.BaseEvent;

public class RefreshStepEvent extends BaseEvent{
    public int step;

    public RefreshStepEvent(int step) {
        this.step = step;
    }
}
