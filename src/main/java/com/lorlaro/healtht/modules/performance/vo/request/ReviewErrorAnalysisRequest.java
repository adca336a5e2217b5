/*
 * Request parameters for a review error analysis, with an optional question id.
 */
package com.lorlaro.healtht.modules.performance.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class ReviewErrorAnalysisRequest extends BaseRequest {
    public int student_id;
    public int type;
    public String review_id;
    public String qid;
    public int m_student_id;
    /**
     * The argument order puts type before student_id, unlike the field order, and qid stays null
     * with this constructor.
     */
    public ReviewErrorAnalysisRequest(int type, int student_id,String review_id, int m_student_id){
        this.student_id = student_id;
        this.type = type;
        this.review_id = review_id;
        this.m_student_id = m_student_id;
    }
    /**
     * Same as the constructor above, but it also sets qid, narrowing the request to one question.
     */
    public ReviewErrorAnalysisRequest(int type, int student_id, String review_id, String qid, int m_student_id) {
        this.student_id = student_id;
        this.type = type;
        this.review_id = review_id;
        this.qid = qid;
        this.m_student_id = m_student_id;
    }
}
