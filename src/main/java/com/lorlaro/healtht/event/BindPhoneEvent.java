/*
 * Carries a phone string, unchecked, so it may be null or empty.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class BindPhoneEvent extends BaseEvent{
    public String phone;

    public BindPhoneEvent(String phone) {
        this.phone = phone;
    }
}
