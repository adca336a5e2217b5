/*
 * Query for room health scores narrowed by grade and education stage ids.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class SchoolRoomHealthScoreRequest extends BaseRequest {
    public int grade; //    年级
    public int edu_stage; //    学段Id
}
