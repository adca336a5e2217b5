/*
 * Request body carrying one result String, left null by the empty constructor.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class UploadAssessmentRequest extends BaseRequest {

    public String result;

    public UploadAssessmentRequest() {

    }

    public UploadAssessmentRequest(String result) {
        this.result = result;
    }


}
