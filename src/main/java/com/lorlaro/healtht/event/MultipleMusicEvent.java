/*
 * Carries no data; the event's class is its only content.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 切换多媒体 欣赏分析
 */
public class MultipleMusicEvent extends BaseEvent {
    public MultipleMusicEvent() {
    }
}
