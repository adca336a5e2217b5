/*
 * Declares the four homework-analysis requests a presenter accepts: overall, weekly,
 * error-question and all-question analysis. HomeworkAnalysisPresenterImpl implements it.
 */
package com.lorlaro.healtht.modules.performance.presenter;

import com.lorlaro.healtht.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.request.HomeworkErrorAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.request.WeekHomeworkAnalysisRequest;

public interface IHomeworkAnalysisPresenter {
     void homeworkResultAnalyze(HomeworkAnalysisRequest homeworkAnalysisRequest);
     void weekHomeworkResultAnalyze(WeekHomeworkAnalysisRequest homeworkAnalysisRequest);
     /**
      * Takes the same request type as getHomeworkAllQuestionAnalyze below.
      */
     void getHomeworkErrorQuestionAnalyze(HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest);
     void getHomeworkAllQuestionAnalyze(HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest);
}
