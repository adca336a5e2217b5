/*
 * Declares the performance analysis operations: exam result analysis, a practice record load, and
 * six question-record lookups. The lookups form an older set and a newer set, and each set covers
 * practice wrong questions, practice all questions and exam all questions. Every method takes a
 * request object and a TransactionListener and returns void.
 */
package com.lorlaro.healtht.modules.performance.model;

import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.performance.vo.request.PerformanceAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.request.PracticeErrorQuestionAnalyzeRequest;

/**
 * testResultAnalyze and loadPracticeRecord share PerformanceAnalysisRequest, and all six lookups
 * share PracticeErrorQuestionAnalyzeRequest. A change to either request type therefore reaches
 * every method that uses it. Implementations choose per method which fields actually reach the
 * server.
 */
public interface IPerformanceAnalysisModel {

    /**
     * 考试成绩分析
     * @param performanceAnalysisRequest
     * @param transactionListener
     */
    void testResultAnalyze(PerformanceAnalysisRequest performanceAnalysisRequest, TransactionListener transactionListener);

    /**
     * 考试成绩分析（练习记录）
     * @param performanceAnalysisRequest
     * @param transactionListener
     */
    void loadPracticeRecord(PerformanceAnalysisRequest performanceAnalysisRequest, TransactionListener transactionListener);


    /**
     * 获取练习错题记录
     * @param practiceErrorQuestionAnalyzeRequest
     * @param transactionListener
     */
    void getPracticeErrorQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest, TransactionListener transactionListener);


    /**
     * 获取练习全部题目记录
     * @param practiceErrorQuestionAnalyzeRequest
     * @param transactionListener
     */
    void getPracticeAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest, TransactionListener transactionListener);

    /**
     * 获取考试全部题目记录
     * @param practiceErrorQuestionAnalyzeRequest
     * @param transactionListener
     */
    void getSimulationAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest, TransactionListener transactionListener);

    /**
     * 获取练习错题记录(新的)
     * @param practiceErrorQuestionAnalyzeRequest
     * @param transactionListener
     */
    void getSelfPracticeErrorQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest, TransactionListener transactionListener);

    /**
     * 获取练习全部题目记录(新的)
     * @param practiceErrorQuestionAnalyzeRequest
     * @param transactionListener
     */
    void getSelfPracticeAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest, TransactionListener transactionListener);

    /**
     * 获取考试全部题目记录(新的)
     * @param practiceErrorQuestionAnalyzeRequest
     * @param transactionListener
     */
    void getSelfSimulationAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest, TransactionListener transactionListener);



}
