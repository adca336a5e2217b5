/*
 * Event object wrapping one student info record from ClassStudentResponse. Its fields match
 * UpdateStudentEvent; only the event class differs.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentResponse;

public class UploadStudentEvent extends BaseEvent {

    public ClassStudentResponse.classStudent.studentInfo data;

    public UploadStudentEvent(ClassStudentResponse.classStudent.studentInfo data) {
        this.data = data;
    }
}
