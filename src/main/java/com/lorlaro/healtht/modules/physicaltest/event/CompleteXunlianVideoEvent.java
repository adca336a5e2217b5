/*
 * Event with no payload; posting it is itself the whole signal.
 */
package com.lorlaro.healtht.modules.physicaltest.event;

import com.lorlaro.healtht.base.BaseEvent;

public class CompleteXunlianVideoEvent extends BaseEvent{

    public CompleteXunlianVideoEvent() {

    }
}
