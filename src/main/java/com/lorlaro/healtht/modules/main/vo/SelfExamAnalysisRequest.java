/*
 * Request body pairing a student_id with a record_id, both ints.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class SelfExamAnalysisRequest extends BaseRequest {

    public int student_id;
    public int record_id;

    public SelfExamAnalysisRequest(){

    }
    /**
     * The second argument, id, lands in record_id.
     */
    public SelfExamAnalysisRequest(int student_id, int id) {
        this.student_id = student_id;
        this.record_id = id;
    }
}
