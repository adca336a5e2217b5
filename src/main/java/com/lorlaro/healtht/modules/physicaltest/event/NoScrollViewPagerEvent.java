/*
 * Event carrying one boolean, canScroll, which the constructor sets from its argument.
 */
package com.lorlaro.healtht.modules.physicaltest.event;

import com.lorlaro.healtht.base.BaseEvent;

public class NoScrollViewPagerEvent extends BaseEvent {
    public boolean canScroll = false;

    public NoScrollViewPagerEvent(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
