/*
 * Request fields identifying a room, task and course for fetching course information.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetHealthCourseInfoRequest extends BaseRequest {
    public int room_id;
    public int task_id;
    public int course_id;
}
