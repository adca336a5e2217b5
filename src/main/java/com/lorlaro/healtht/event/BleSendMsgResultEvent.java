/*
 * Passes one msg string along; the constructor stores it without any checks.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class BleSendMsgResultEvent extends BaseEvent {
    public String msg;

    public BleSendMsgResultEvent(String msg) {
        this.msg = msg;
    }
}
