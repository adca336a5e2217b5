/*
 * Event holding an id and a name plus an optional student record; the two-argument constructor
 * leaves student_bean null, so readers must check it before use.
 */
package com.lorlaro.healtht.modules.health.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentResponse;

public class RealResetPasswordEvent extends BaseEvent {
    public String id, name;
    public ClassStudentResponse.classStudent.studentInfo student_bean;

    public RealResetPasswordEvent(String id,String name) {
        this.id = id;
        this.name = name;
    }
    public RealResetPasswordEvent(String id,String name,ClassStudentResponse.classStudent.studentInfo student_bean) {
        this.id = id;
        this.name = name;
        this.student_bean = student_bean;
    }
}
