/*
 * Callback contract for review analysis results, with two success overloads and one argument-less
 * error callback.
 */
package com.lorlaro.healtht.modules.performance.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.performance.vo.response.GetReviewResultResponse;
import com.lorlaro.healtht.modules.performance.vo.response.ReviewErrorAnalysisResponse;

public interface IReviewAnalysisView extends IBaseView{
    void getReviewResultCallback(GetReviewResultResponse reviewResultResponse);

    /**
     * This shares its name with the overload above, so the compiler picks the method by the
     * response type passed in.
     */
    void getReviewResultCallback(ReviewErrorAnalysisResponse resultResponse);

    void getReviewAnalysisError();
}
