/*
 * Event that carries a GetSmartRoomGoingResponse, passed to the constructor and read from a public
 * field.
 */
package com.lorlaro.healtht.modules.health.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomGoingResponse;

public class GetClassGoingSmartRoomEvent extends BaseEvent {
    public GetSmartRoomGoingResponse response;

    public GetClassGoingSmartRoomEvent(GetSmartRoomGoingResponse response) {
        this.response = response;
    }
}
