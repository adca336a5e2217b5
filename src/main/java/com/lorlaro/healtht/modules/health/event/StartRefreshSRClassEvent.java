/*
 * Event with no data; only its type is the signal.
 */
package com.lorlaro.healtht.modules.health.event;

import com.lorlaro.healtht.base.BaseEvent;

public class StartRefreshSRClassEvent extends BaseEvent {
    public StartRefreshSRClassEvent() {
    }
}
