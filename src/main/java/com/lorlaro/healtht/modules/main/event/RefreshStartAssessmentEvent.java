/*
 * Event carrying an int record id, whereas SpineCheckBean keeps record_id as a String.
 */
package com.lorlaro.healtht.modules.main.event;

import com.lorlaro.healtht.base.BaseEvent;

public class RefreshStartAssessmentEvent extends BaseEvent {
    public int record_id;

    public RefreshStartAssessmentEvent(int record_id) {
        this.record_id = record_id;
    }
}
