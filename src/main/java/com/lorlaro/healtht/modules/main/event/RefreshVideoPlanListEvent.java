/*
 * Event carrying the ids that identify one completed plan video, together with its completion
 * time.
 */
package com.lorlaro.healtht.modules.main.event;

import com.lorlaro.healtht.base.BaseEvent;

public class RefreshVideoPlanListEvent extends BaseEvent{

    public int record_id;

    public int disease_id;

    public int plan_id;

    public int plan_vedio_id;

    public String complete_time;

    /**
     * Every id is an int, and the completion time is passed through as a String without any
     * parsing.
     */
    public RefreshVideoPlanListEvent(int record_id, int disease_id, int plan_id, int plan_vedio_id, String complete_time) {
        this.record_id = record_id;
        this.disease_id = disease_id;
        this.plan_id = plan_id;
        this.plan_vedio_id = plan_vedio_id;
        this.complete_time = complete_time;
    }
}
