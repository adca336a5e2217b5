/*
 * Request whose fields are package-private, so code outside this package sets them only through
 * the constructor. Here student_id is an int, while time_type and page are strings.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetStudentAdviceRequest extends BaseRequest {
    String time_type;//( 时间类型：1-最近1个月；2-最近3个月；3-半年内；4-一年内 )
    int student_id;
    String page;

    public GetStudentAdviceRequest(String time_type, int student_id, String page) {
        this.time_type = time_type;
        this.student_id = student_id;
        this.page = page;
    }
}
