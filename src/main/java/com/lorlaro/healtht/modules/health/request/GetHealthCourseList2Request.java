/*
 * Request fields selecting a health course list by room and task.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetHealthCourseList2Request extends BaseRequest {
    public int room_id;
    public int task_id;
}
