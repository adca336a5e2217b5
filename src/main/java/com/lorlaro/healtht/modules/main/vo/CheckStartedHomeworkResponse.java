/*
 * Response whose data field holds a started homework's id, its question count and started_room_ids
 * as one string.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;

public class CheckStartedHomeworkResponse extends BaseResponse {
    public StartedClass data;

    public class StartedClass{
        public int homeworks_id;
        public int question_num;
        public String started_room_ids;
    }
}
