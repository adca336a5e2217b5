/*
 * Event carrying a health trace type and a room id; the constructor takes the int type first, then
 * the room id.
 */
package com.lorlaro.healtht.modules.health.event;

import com.lorlaro.healtht.base.BaseEvent;

public class RefreshHealthTraceEvent extends BaseEvent {
    public String room_id;
    public int health_trace_type;

    public RefreshHealthTraceEvent(int health_trace_type, String room_id) {
        this.health_trace_type = health_trace_type;
        this.room_id = room_id;
    }
}
