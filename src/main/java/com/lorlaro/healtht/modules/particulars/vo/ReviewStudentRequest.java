/*
 * Request body for one class's student list, carrying the mode (1 self-test, 2 review), the index
 * of the chosen time period and the class id as an int.
 */
package com.lorlaro.healtht.modules.particulars.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class ReviewStudentRequest extends BaseRequest {

    public int type; //1 自测 2 复习
    public int time_type; //时间段下标
    public int room_id; //班级id

    public ReviewStudentRequest() {

    }

    public ReviewStudentRequest(int type, int time_type, int room_id) {
        this.type = type;
        this.time_type = time_type;
        this.room_id = room_id;
    }

}
