/*
 * Carries a position and, optionally, a record_id.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class RefreshHealthExponentEvent extends BaseEvent {

    public int position;
    public int record_id;

    public RefreshHealthExponentEvent(int position) {
        this.position = position;
    }

    /**
     * Takes record_id then position, the reverse of field order; the one-argument form leaves
     * record_id at 0.
     */
    public RefreshHealthExponentEvent(int record_id, int position) {
        this.record_id = record_id;
        this.position = position;
    }
}
