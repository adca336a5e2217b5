package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * Request holding room, record and grade as strings. Each one starts as "", so a field is null
 * only if the constructor is given null.
 */
public class GetRoomSportAnalysisRequest extends BaseRequest {
    public String room_id = "";
    public String record_id = "";
    public String grade = "";

    public GetRoomSportAnalysisRequest() {

    }

    public GetRoomSportAnalysisRequest(String room_id, String record_id, String grade) {
        this.room_id = room_id;
        this.record_id = record_id;
        this.grade = grade;
    }
}
