/*
 * Holds no fields; its type alone carries meaning to receivers.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 发布事件
 */

public class PublishZoneEvent extends BaseEvent {
    public PublishZoneEvent() {
    }
}
