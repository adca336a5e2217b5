/*
 * Implements the review analysis model. Answer-record requests go to the inherited get helper as
 * the request object itself. Wrong-question lookups are first turned into a string map with
 * getMapParams, which can leave out the qid field, before the same get call.
 */
package com.lorlaro.healtht.modules.performance.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.performance.vo.request.GetReviewResultRequest;
import com.lorlaro.healtht.modules.performance.vo.request.ReviewErrorAnalysisRequest;

import java.util.Map;

public class ReviewAnalysisModelImpl  extends BaseModel implements IReviewAnalysisModel {

    public ReviewAnalysisModelImpl(IBaseView iBaseView){
        super(iBaseView);
    }
    /**
     * Sends the request object itself, with none of the null handling applied in the method below.
     */
    @Override
    public void getReviewResult(GetReviewResultRequest getReviewResultRequest, TransactionListener transactionListener) {
        get(URLs.GETREVIEWRESULT,getReviewResultRequest,transactionListener);
    }

    @Override
    public void reviewErrorQuestionAnalyze(ReviewErrorAnalysisRequest reviewErrorAnalysisRequest, TransactionListener transactionListener) {
        // Both branches fill params, so it is always assigned before the get call.
        Map<String, String> params;
        // Without a qid, leave the "qid" field out of the request parameters
        if(reviewErrorAnalysisRequest.qid!=null){
            // With qid present, getMapParams is called with no field names, so qid stays in the
            // map.
            params = reviewErrorAnalysisRequest.getMapParams();
        }else{
            params = reviewErrorAnalysisRequest.getMapParams("qid");
        }
        get(URLs.REVIEWERRORQUESTIONANALYZE, params, transactionListener);
    }

}
