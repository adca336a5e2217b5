/*
 * Request for an in-progress smart-room record. record_id and room_id are passed as strings, not
 * ints.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetSmartRoomGoingRequest extends BaseRequest{

    public String record_id;
    public String room_id;

    public GetSmartRoomGoingRequest(String record_id, String room_id) {
        this.record_id = record_id;
        this.room_id = room_id;
    }
}
