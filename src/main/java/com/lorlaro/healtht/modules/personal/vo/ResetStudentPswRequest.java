/*
 * Request naming one student_id as a String, which its sole constructor requires.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class ResetStudentPswRequest extends BaseRequest {
    public ResetStudentPswRequest(String student_id) {
        this.student_id = student_id;
    }

    public String student_id;
}
