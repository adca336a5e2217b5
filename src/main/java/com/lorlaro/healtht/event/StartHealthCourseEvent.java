/*
 * Carries record_id, task_id and course_id ints; the constructor takes them in that order, so
 * swapped arguments still compile.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class StartHealthCourseEvent extends BaseEvent{
    public int record_id;
    public int task_id;
    public int course_id;

    public StartHealthCourseEvent(int record_id, int task_id, int course_id) {
        this.record_id = record_id;
        this.task_id = task_id;
        this.course_id = course_id;
    }
}
