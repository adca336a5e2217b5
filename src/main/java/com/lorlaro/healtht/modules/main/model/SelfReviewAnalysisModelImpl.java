/*
 * Sends a SelfReviewAnalysisRequest to URLs.selfReviewAnalysis through the inherited BaseModel get
 * call; the request and the caller's listener pass through with no checks done here.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.SelfReviewAnalysisRequest;

public class SelfReviewAnalysisModelImpl extends BaseModel {

    public void selfReviewResultAnalyze(SelfReviewAnalysisRequest request, TransactionListener transactionListener) {
        get(URLs.selfReviewAnalysis, request, transactionListener);
    }
}
