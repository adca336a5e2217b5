/*
 * Declares the homework analysis operations a caller can start: overall results, weekly results,
 * wrong-question records and all-question records. Each takes a typed request plus a
 * TransactionListener and returns nothing, so callers get a result only through what they pass in.
 */
package com.lorlaro.healtht.modules.performance.model;

import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.request.HomeworkErrorAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.request.WeekHomeworkAnalysisRequest;

/**
 * The last two methods share HomeworkErrorAnalysisRequest, so one request type serves both the
 * wrong-question and the all-question lookups.
 */
public interface IHomeworkAnalysisModel {

    /**
     * 作业成绩分析
     * @param homeworkAnalysisRequest
     * @param transactionListener
     */
    void homeworkResultAnalyze(HomeworkAnalysisRequest homeworkAnalysisRequest, TransactionListener transactionListener);


    /**
     * 周作业成绩分析
     * @param homeworkAnalysisRequest
     * @param transactionListener
     */
    void WeekHomeworkResultAnalyze(WeekHomeworkAnalysisRequest homeworkAnalysisRequest, TransactionListener transactionListener);


    /**
     * 获取作业错题记录
     * @param homeworkErrorAnalysisRequest
     * @param transactionListener
     */
    void getHomeworkErrorQuestionAnalyze(HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest, TransactionListener transactionListener);


    /**
     * 获取作业错题记录
     * @param homeworkErrorAnalysisRequest
     * @param transactionListener
     */
    void getHomeworkAllQuestionAnalyze(HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest, TransactionListener transactionListener);

}
