package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * 开始体检课
 */
public class StartHealthCourseRequest extends BaseRequest {

    /**
     * 任务ID
     */
    public int task_id;

    /**
     * CourseInfo项目ID
     */
    public int course_id;

    /**
     * 班级Id（任务article_id）
     */
    public int room_id;

    /**
     * 耗时
     */
    public int read_time;

    /**
     * 期限
     */
    public int deadline;
}
