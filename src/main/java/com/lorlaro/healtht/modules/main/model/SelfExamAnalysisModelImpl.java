/*
 * Sends a SelfExamAnalysisRequest to URLs.selfExamAnalysis through the inherited BaseModel get
 * call; the request and the caller's listener pass through with no checks here.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.SelfExamAnalysisRequest;

public class SelfExamAnalysisModelImpl extends BaseModel {

    public void testResultAnalyze(SelfExamAnalysisRequest request, TransactionListener transactionListener) {
        get(URLs.selfExamAnalysis, request, transactionListener);
    }
}
