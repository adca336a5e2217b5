/*
 * Callback contract for homework analysis screens. It has four success callbacks, each receiving a
 * differently shaped parsed response, and one argument-less failure callback. The weekly callback
 * is the only one that takes two payloads: the all-question map and the report's Data block.
 */
package com.lorlaro.healtht.modules.performance.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.performance.vo.response.HomeworkAllAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.HomeworkErrorAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.WeekHomeWorkAnalysisResponse;

public interface IHomeworkAnalyzeView extends IBaseView{
    void homeworkResultAnalyzeCallback(HomeworkAnalysisResponse homeworkAnalysisResponse);

    /**
     * Both payloads arrive together, so an implementer can use the nested question map and the
     * week report Data in the same call.
     */
    void weekHomeworkResultAnalyzeCallback(
            HomeworkAllAnalysisResponse weekAnalysisResponse,
            WeekHomeWorkAnalysisResponse.Data reportData);

    void getHomeworkAllQuestionAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAllAnalysisResponse);

    void getHomeworkErrorQuestionAnalyzeCallback(HomeworkErrorAnalysisResponse homeworkErrorAnalysisResponse);

    /**
     * This is the only failure method and it takes no arguments, so an implementer cannot tell
     * which of the four requests failed.
     */
    void getHomeworkAnalyzeError();
}
