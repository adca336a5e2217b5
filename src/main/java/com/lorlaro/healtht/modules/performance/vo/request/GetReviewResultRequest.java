/*
 * Request identifying one review and one student. The only constructor requires both ids up front.
 */
package com.lorlaro.healtht.modules.performance.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetReviewResultRequest extends BaseRequest {
    public int review_id;
    public int student_id;

    public GetReviewResultRequest(int review_id, int student_id) {
        this.review_id = review_id;
        this.student_id = student_id;
    }
}
