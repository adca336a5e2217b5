/*
 * Paged request body for review records; page starts at 1, while time defaults to 0.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class ReviewRecordRequest extends BaseRequest {
    public int page = 1;
    public int student_id;
    public int m_student_id;
    public int time;//时间不传与0 都是每页刷新时，第一页要传的参数  之后每页传返回该值【time】
}
