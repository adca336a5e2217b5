/*
 * Request body carrying one String smart_record_id, which the empty constructor leaves null until
 * assigned.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class HealthRoomStartRequest extends BaseRequest {
    public String smart_record_id;

    public HealthRoomStartRequest(){

    }
    public HealthRoomStartRequest(String smartRecordId) {
        smart_record_id = smartRecordId;
    }
}
