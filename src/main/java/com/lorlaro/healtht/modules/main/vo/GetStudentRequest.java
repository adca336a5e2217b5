/*
 * Request filtering by room_id and one attendance date, both of which are strings.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetStudentRequest extends BaseRequest {
    public String room_id;

    // yyyy-MM-dd 日期格式
    public String attendance_date;
}
