/*
 * Carries a single int position, set by the only constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class HealthExponentViewPagerEvent extends BaseEvent {
    public int position;

    public HealthExponentViewPagerEvent(int position) {
        this.position = position;
    }
}
