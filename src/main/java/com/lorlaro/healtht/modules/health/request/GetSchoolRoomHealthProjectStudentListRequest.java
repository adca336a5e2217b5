/*
 * Request for the students of one room's health project. The two constructors differ only in their
 * last argument: one sets sports_record_id, the other sets k.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetSchoolRoomHealthProjectStudentListRequest extends BaseRequest {
    public int record_id;
    public String analysis_id;
    public int room_id;
    public int project_id;
    public int sports_record_id;

    /**
     * Starts as an empty string, so the first constructor sends an empty k rather than null.
     */
    public String k = "";

    public GetSchoolRoomHealthProjectStudentListRequest(int record_id,  int room_id, int project_id, String analysis_id, int sports_record_id) {
        super();
        this.record_id = record_id;
        this.room_id = room_id;
        this.project_id = project_id;
        this.analysis_id = analysis_id;
        this.sports_record_id = sports_record_id;
    }

    /**
     * sports_record_id stays at 0 when this constructor is used.
     */
    public GetSchoolRoomHealthProjectStudentListRequest(int record_id,   int room_id, int project_id, String analysis_id, String k) {
        super();
        this.record_id = record_id;
        this.room_id = room_id;
        this.project_id = project_id;
        this.analysis_id = analysis_id;
        this.k = k;
    }
}
