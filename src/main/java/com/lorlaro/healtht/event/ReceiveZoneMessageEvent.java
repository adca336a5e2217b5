/*
 * Wraps one ZoneMsgEntity, held in the field zoneMsgBean, stored by reference exactly as the
 * sender passed it.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.db.entity.ZoneMsgEntity;

public class ReceiveZoneMessageEvent extends BaseEvent {
    public ZoneMsgEntity zoneMsgBean;

    public ReceiveZoneMessageEvent(ZoneMsgEntity zoneMsgBean) {
        this.zoneMsgBean = zoneMsgBean;
    }
}
