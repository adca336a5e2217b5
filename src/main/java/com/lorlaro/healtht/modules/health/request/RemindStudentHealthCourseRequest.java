/*
 * Request that reminds one student, by student_id, to fill in the checkup named by record_id.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class RemindStudentHealthCourseRequest extends BaseRequest {

    /**
     * 提醒谁填写
     */
    public int student_id;

    /**
     * 体检ID
     */
    public int record_id;
}
