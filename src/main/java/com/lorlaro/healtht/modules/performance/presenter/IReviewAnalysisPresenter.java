/*
 * Declares the two review-analysis requests: fetching a review result and analysing its error
 * questions. ReviewAnalysisPresenterImpl implements both.
 */
package com.lorlaro.healtht.modules.performance.presenter;

import com.lorlaro.healtht.modules.performance.vo.request.GetReviewResultRequest;
import com.lorlaro.healtht.modules.performance.vo.request.ReviewErrorAnalysisRequest;

public interface IReviewAnalysisPresenter {
     void getReviewResult(GetReviewResultRequest getReviewResultRequest);
     void reviewErrorQuestionAnalyze(ReviewErrorAnalysisRequest reviewErrorAnalysisRequest);
}
