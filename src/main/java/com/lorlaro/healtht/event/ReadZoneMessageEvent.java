/*
 * Has no data; a receiver acts purely on its type.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class ReadZoneMessageEvent extends BaseEvent {
    public ReadZoneMessageEvent() {
    }
}
