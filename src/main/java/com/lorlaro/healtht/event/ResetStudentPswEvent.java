/*
 * Carries an id and a name, optionally with the nested studentInfo bean from ClassStudentResponse.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentResponse;

/**
 * 重置学生密码
 */

public class ResetStudentPswEvent extends BaseEvent{
    public String id;
    public String name;
    public ClassStudentResponse.classStudent.studentInfo student_bean;

    /**
     * Leaves student_bean null, so receivers must check it before reading anything from it.
     */
    public ResetStudentPswEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ResetStudentPswEvent(String id, String name, ClassStudentResponse.classStudent.studentInfo student_bean) {
        this.id = id;
        this.name = name;
        this.student_bean = student_bean;
    }
}
