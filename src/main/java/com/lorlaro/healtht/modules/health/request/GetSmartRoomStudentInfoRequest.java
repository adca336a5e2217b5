/*
 * Request for one student's smart-room info, naming the record and the student by string ids set
 * in the constructor.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetSmartRoomStudentInfoRequest extends BaseRequest{

    public String record_id;

    public String student_id;

    public GetSmartRoomStudentInfoRequest(String record_id, String student_id) {
        this.record_id = record_id;
        this.student_id = student_id;
    }
}
