/*
 * Declares the assessment list result pair: success delivers a MyAssessmentListResponse and the
 * error callback takes no arguments.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.MyAssessmentListResponse;

public interface GetMyassessmentListView extends IBaseView {
    void getMyAssessmentListCallback(MyAssessmentListResponse bean);

    /**
     * 异常回调
     */
    void getMyAssessmentListError();
}
