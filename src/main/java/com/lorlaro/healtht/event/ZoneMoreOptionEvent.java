/*
 * Event object for an action on a zone item: a type and a position, plus optionally a delete
 * permission flag and the TeacherZoneBean.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.TeacherZoneBean;

public class ZoneMoreOptionEvent extends BaseEvent {
    public int type;
    public int position;
    public boolean can_delete;
    public TeacherZoneBean zoneBean;

    /**
     * This short form leaves can_delete false and zoneBean null, so handlers reading those fields
     * must allow for the two-argument case.
     */
    public ZoneMoreOptionEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public ZoneMoreOptionEvent(int type, int position, boolean can_delete, TeacherZoneBean zoneBean) {
        this.type = type;
        this.position = position;
        this.zoneBean = zoneBean;
        this.can_delete = can_delete;
    }
}
