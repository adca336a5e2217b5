/*
 * Carries the room, record and student ids as public ints, all set through its constructor.
 */
package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * Description ：GetPhyscialPersonalDetailRequest
 */
public class GetPhyscialPersonalDetailRequest extends BaseRequest {
    public int room_id;
    public int record_id;
    public int student_id;

    public GetPhyscialPersonalDetailRequest(int room_id, int record_id, int student_id) {
        this.room_id = room_id;
        this.record_id = record_id;
        this.student_id = student_id;
    }
}
