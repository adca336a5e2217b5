/*
 * Carries a type code and a zone_id string, both taken unchecked from the one constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 动态被删除后刷新
 */

public class RefreshZoneAfterDelEvent extends BaseEvent {
    public int type;
    public String zone_id;
    public RefreshZoneAfterDelEvent(int type, String zone_id) {
        this.type = type;
        this.zone_id = zone_id;
    }
}
