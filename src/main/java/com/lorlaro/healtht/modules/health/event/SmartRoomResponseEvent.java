/*
 * Event carrying a GetSmartRoomClassListResponse, set by the constructor and read from a public
 * field.
 */
package com.lorlaro.healtht.modules.health.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomClassListResponse;

public class SmartRoomResponseEvent extends BaseEvent {
    public GetSmartRoomClassListResponse response;

    public SmartRoomResponseEvent(GetSmartRoomClassListResponse response) {
        this.response = response;
    }
}
