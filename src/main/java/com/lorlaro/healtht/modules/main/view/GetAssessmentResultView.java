/*
 * Declares the assessment result pair: success delivers a GetAssessmentResultResponse and the
 * error callback passes no message or cause.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetAssessmentResultResponse;

public interface GetAssessmentResultView extends IBaseView {
    void getAssessmentResultCallBack(GetAssessmentResultResponse bean);

    /**
     * 异常回调
     */
    void getAssessmentResultError();
}
