/*
 * Request to delete one wrong question for a student; qid is a String while student_id is an int.
 */
package com.lorlaro.healtht.modules.practice.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class DelErrorQuestionRequest extends BaseRequest {

    //student_id=292
    //qid=1
    //version=1
    //os=1
    //stamp=1487224053
    public int student_id;
    public String qid;


    public DelErrorQuestionRequest(int student_id, String qid) {
        this.student_id = student_id;
        this.qid = qid;
    }

    /**
     * Leaves student_id at 0 and qid null until set directly.
     */
    public DelErrorQuestionRequest() {
    }
}
