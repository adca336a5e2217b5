/*
 * Request fields selecting a health course list by room, grade and year.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetHealthCourseListRequest extends BaseRequest {
    public int room_id;
    public int grade;
    public int year;
}
