/*
 * Declares two after-class review operations, one fetching answer records and one fetching
 * wrong-question records, each taking a TransactionListener and returning void.
 */
package com.lorlaro.healtht.modules.performance.model;

import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.performance.vo.request.GetReviewResultRequest;
import com.lorlaro.healtht.modules.performance.vo.request.ReviewErrorAnalysisRequest;

/**
 * Implementations may reshape the parameters; ReviewAnalysisModelImpl drops qid when it is null.
 */
public interface IReviewAnalysisModel {

    /**
     * 获取课后复习答题记录
     * @param GetReviewRequest
     * @param transactionListener
     */
    void getReviewResult(GetReviewResultRequest GetReviewRequest, TransactionListener transactionListener);


    /**
     * 获取课后复习错题记录
     * @param reviewErrorAnalysisRequest
     * @param transactionListener
     */
    void reviewErrorQuestionAnalyze(ReviewErrorAnalysisRequest reviewErrorAnalysisRequest, TransactionListener transactionListener);
}
