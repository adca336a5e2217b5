/*
 * Implements the performance analysis model by sending each request to an endpoint from URLs
 * through the inherited get helper. Most methods pass the request object through as it is, but
 * loadPracticeRecord builds a one-entry map holding only the student id. The three older lookups
 * all go to mobileTeacherExamErrorQuestionAnalyze and the three newer ones all go to
 * mobileTeacherExamErrorQuestionAnalyzeNew. Within each group, the request contents are the only
 * difference between calls.
 */
package com.lorlaro.healtht.modules.performance.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.performance.vo.request.PerformanceAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.request.PracticeErrorQuestionAnalyzeRequest;

import java.util.HashMap;
import java.util.Map;

public class PerformanceAnalysisModelImpl  extends BaseModel implements IPerformanceAnalysisModel {

    public PerformanceAnalysisModelImpl(IBaseView iBaseView){
        super(iBaseView);
    }

    @Override
    public void testResultAnalyze(PerformanceAnalysisRequest performanceAnalysisRequest, TransactionListener transactionListener) {
        get(URLs.mobileTeacherExamResult,performanceAnalysisRequest,transactionListener);
    }

    @Override
    public void loadPracticeRecord(PerformanceAnalysisRequest performanceAnalysisRequest, TransactionListener transactionListener) {
        // Only student_id is copied into this map, so no other field set on the request is sent to
        // GETPRACTICERESULT.
        Map<String,String> req=new HashMap<>();
        // The value is sent in its string form, so 42 becomes "42"; a null reference would be sent
        // as the text "null" rather than left out.
        req.put("student_id",String.valueOf(performanceAnalysisRequest.student_id));

        get(URLs.GETPRACTICERESULT,req,transactionListener);
    }

    @Override
    public void getPracticeErrorQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest,
                                                TransactionListener transactionListener) {
        get(URLs.mobileTeacherExamErrorQuestionAnalyze, practiceErrorQuestionAnalyzeRequest, transactionListener);
    }


    /**
     * Identical to getPracticeErrorQuestionAnalyze in endpoint and request type; the only
     * difference is what the caller fills into the request.
     */
    @Override
    public void getPracticeAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest,
                                              TransactionListener transactionListener) {
        get(URLs.mobileTeacherExamErrorQuestionAnalyze, practiceErrorQuestionAnalyzeRequest, transactionListener);
    }


    /**
     * Also targets the practice error endpoint, so exam all-question lookups share it with both
     * practice lookups above.
     */
    @Override
    public void getSimulationAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest,
                                              TransactionListener transactionListener) {
        get(URLs.mobileTeacherExamErrorQuestionAnalyze, practiceErrorQuestionAnalyzeRequest, transactionListener);
    }


    /**
     * Uses the ...New endpoint but keeps the same request type as the older lookups, so callers
     * can switch without building a different request.
     */
    @Override
    public void getSelfPracticeErrorQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest,
                                                    TransactionListener transactionListener) {
        get(URLs.mobileTeacherExamErrorQuestionAnalyzeNew, practiceErrorQuestionAnalyzeRequest, transactionListener);
    }


    @Override
    public void getSelfPracticeAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest,
                                                  TransactionListener transactionListener) {
        get(URLs.mobileTeacherExamErrorQuestionAnalyzeNew, practiceErrorQuestionAnalyzeRequest, transactionListener);
    }


    @Override
    public void getSelfSimulationAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest,
                                                  TransactionListener transactionListener) {
        get(URLs.mobileTeacherExamErrorQuestionAnalyzeNew, practiceErrorQuestionAnalyzeRequest, transactionListener);
    }


}
