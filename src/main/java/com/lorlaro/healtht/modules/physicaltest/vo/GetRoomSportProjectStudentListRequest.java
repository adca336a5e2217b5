package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * Request with four string fields set directly; each one starts as "" rather than null.
 */
public class GetRoomSportProjectStudentListRequest extends BaseRequest {
    public String grade = "";
    public String room_id = "";//场次id
    public String record_id = "";// 体测id
    public String project_type = "";//分类id
}
