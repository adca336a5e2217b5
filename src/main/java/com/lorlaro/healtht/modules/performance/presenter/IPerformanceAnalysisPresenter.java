/*
 * Declares the eight performance-analysis requests that PerformanceAnalysisPresenterImpl carries
 * out: test-result analysis, practice-record loading, and error- or all-question analysis for the
 * practice, simulation and self-test variants. Every method returns void. In the implementation,
 * the outcome reaches the caller through view callbacks.
 */
package com.lorlaro.healtht.modules.performance.presenter;

import com.lorlaro.healtht.modules.performance.vo.request.PerformanceAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.request.PracticeErrorQuestionAnalyzeRequest;

public interface IPerformanceAnalysisPresenter {
     void testResultAnalyze(PerformanceAnalysisRequest performanceAnalysisRequest);
     void loadPracticeRecord(PerformanceAnalysisRequest performanceAnalysisRequest);
     /**
      * All six question-analysis methods take PracticeErrorQuestionAnalyzeRequest, whether they
      * cover error questions or all questions.
      */
     void getPracticeErrorQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest);
     void getPracticeAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest);
     void getSimulationAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest);
     void getSelfPracticeErrorQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest);
     void getSelfPracticeAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest);
     void getSelfSimulationAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest);
}
