/*
 * Pairs a student id with result text; the only constructor requires both, so the class has no
 * empty form.
 */
package com.lorlaro.healtht.modules.practice.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class SingleTestResultRequest extends BaseRequest {

    public int student_id;

    public String result;

    public SingleTestResultRequest(int student_id, String result) {
        this.student_id = student_id;
        this.result = result;
    }
}
