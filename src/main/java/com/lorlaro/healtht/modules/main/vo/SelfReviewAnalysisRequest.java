/*
 * Request body pairing a student_id with a review_id, both defaulting to 0.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class SelfReviewAnalysisRequest  extends BaseRequest {

    public int student_id;
    public int review_id;

    public SelfReviewAnalysisRequest(){

    }
    /**
     * The parameter id is what becomes review_id.
     */
    public SelfReviewAnalysisRequest(int student_id, int id) {
        this.student_id = student_id;
        this.review_id = id;
    }
}
