/*
 * Carries no data; the event's class is its only content.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class CreatAttenEevnt extends BaseEvent {
    public CreatAttenEevnt() {
    }
}
