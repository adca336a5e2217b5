/*
 * Carries no data; the event's class is its only content.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 修改年级信息
 */
public class UpdateGradeEvent extends BaseEvent {

    public UpdateGradeEvent() {
    }
}
