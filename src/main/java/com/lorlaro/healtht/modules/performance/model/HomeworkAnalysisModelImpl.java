/*
 * Implements the homework analysis model by mapping each of its four methods to an endpoint from
 * URLs. Each method hands the request object and listener straight to the inherited get helper
 * without checking or changing them. The class keeps no state of its own; its only setup is the
 * view passed to BaseModel's constructor.
 */
package com.lorlaro.healtht.modules.performance.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.request.HomeworkErrorAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.request.WeekHomeworkAnalysisRequest;

public class HomeworkAnalysisModelImpl  extends BaseModel implements IHomeworkAnalysisModel {

    /**
     * The view goes only to BaseModel, so every model built this way depends on what the base
     * class does with it.
     */
    public HomeworkAnalysisModelImpl(IBaseView iBaseView){
        super(iBaseView);
    }
    @Override
    public void homeworkResultAnalyze(HomeworkAnalysisRequest homeworkAnalysisRequest, TransactionListener transactionListener) {
        get(URLs.GETHOMEWORKRESULTINFO,homeworkAnalysisRequest,transactionListener);
    }

    @Override
    public void WeekHomeworkResultAnalyze(WeekHomeworkAnalysisRequest homeworkAnalysisRequest, TransactionListener transactionListener) {
        get(URLs.GETWEEKHOMEWORKRESULTINFO,homeworkAnalysisRequest,transactionListener);
    }

    @Override
    public void getHomeworkErrorQuestionAnalyze(HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest,
                                                TransactionListener transactionListener) {
        get(URLs.HOMEWORKERRORQUESTIONANALYZE,homeworkErrorAnalysisRequest,transactionListener);
    }

    /**
     * Uses the same HOMEWORKERRORQUESTIONANALYZE endpoint and request type as
     * getHomeworkErrorQuestionAnalyze. The two calls therefore differ only in what the caller puts
     * into the request.
     */
    @Override
    public void getHomeworkAllQuestionAnalyze(HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest, TransactionListener transactionListener) {
        get(URLs.HOMEWORKERRORQUESTIONANALYZE,homeworkErrorAnalysisRequest,transactionListener);
    }

}
