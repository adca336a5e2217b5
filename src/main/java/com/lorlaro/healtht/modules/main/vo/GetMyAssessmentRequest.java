/*
 * Paged request with page starting at 1 and type starting at zero.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetMyAssessmentRequest extends BaseRequest {
    public int type; //0我发起的 1别人发起的
    public int page = 1;
}
