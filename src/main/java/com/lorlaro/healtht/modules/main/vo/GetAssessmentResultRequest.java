/*
 * Request for one assessment result identified by record_id, which the no-argument constructor
 * leaves at zero.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetAssessmentResultRequest extends BaseRequest {
    public int record_id;

    public GetAssessmentResultRequest() {
    }

    public GetAssessmentResultRequest(int record_id) {
        this.record_id = record_id;
    }
}
