/*
 * Carries one string id.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class AttendanceDetailEevnt extends BaseEvent {
    public String id;

    /**
     * The classHourId argument becomes the id field.
     */
    public AttendanceDetailEevnt(String classHourId) {
        this.id = classHourId;
    }
}
