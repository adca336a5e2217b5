/*
 * Event that carries no data; its type alone is the refresh signal.
 */
package com.lorlaro.healtht.modules.main.event;

import com.lorlaro.healtht.base.BaseEvent;

public class RefreshHomeJizhuEvent extends BaseEvent {

    public RefreshHomeJizhuEvent() {
    }
}
