/*
 * View contract for self review analysis. It receives GetReviewResultResponse from the performance
 * module and has an argument-free error callback.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.performance.vo.response.GetReviewResultResponse;

public interface ISelfReviewAnalysisView extends IBaseView {
    void getSelfReviewResultCallback(GetReviewResultResponse response);
    void getSelfReviewAnalysisError();
}
