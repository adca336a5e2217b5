/*
 * Event holding two ints, type and position, both set by the constructor.
 */
package com.lorlaro.healtht.modules.health.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 排名,查看其他排名刷新
 */
public class PaimingEvent extends BaseEvent {
    public int type, position;

    public PaimingEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
