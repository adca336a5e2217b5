/*
 * Carries no data; the event's class is its only content.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 完成创建作业
 */
public class FinishCreatHomeEvent extends BaseEvent {
    public FinishCreatHomeEvent() {
    }
}
