/*
 * Carries a type, a support int, a zone_id string and a ZoneSupportBean; the constructor requires
 * all four in declared order and stores the bean by reference.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.ZoneSupportBean;

public class RefreshSupportEvent extends BaseEvent {
    public int type;
    public int support;
    public String zone_id;
    public ZoneSupportBean zoneSupportBean;
    public RefreshSupportEvent(int type, int support, String zone_id, ZoneSupportBean zoneSupportBean) {
        this.type = type;
        this.support = support;
        this.zone_id = zone_id;
        this.zoneSupportBean = zoneSupportBean;
    }

}
