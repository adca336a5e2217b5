/*
 * Wraps one StudentHealthCourseDoneBean, stored by reference as passed; there is no null check, so
 * a receiver reading its fields should guard against null.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.health.bean.StudentHealthCourseDoneBean;

public class RemindStudentHealthCourseEvent extends BaseEvent{
    public StudentHealthCourseDoneBean studentHealthCourseDoneBean;

    public RemindStudentHealthCourseEvent(StudentHealthCourseDoneBean studentHealthCourseDoneBean) {
        this.studentHealthCourseDoneBean = studentHealthCourseDoneBean;
    }
}
