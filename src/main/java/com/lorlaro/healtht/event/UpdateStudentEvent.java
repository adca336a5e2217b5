/*
 * Event object wrapping one student info record from ClassStudentResponse, held by reference as a
 * public field.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentResponse;

public class UpdateStudentEvent extends BaseEvent {
    public ClassStudentResponse.classStudent.studentInfo data;

    public UpdateStudentEvent(ClassStudentResponse.classStudent.studentInfo data) {
        this.data = data;
    }
}
