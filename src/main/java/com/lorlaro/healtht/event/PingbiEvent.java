package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class PingbiEvent extends BaseEvent {
    public int admin_id;
    /**
     * Carries only admin_id as an int; 0 is not rejected.
     */
    public PingbiEvent(int admin_id) {
        this.admin_id =admin_id;
    }
}
