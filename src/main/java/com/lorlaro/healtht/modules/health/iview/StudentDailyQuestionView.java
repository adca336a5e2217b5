/*
 * Declares callbacks for the daily question and for a separate done response. Only the question
 * fetch has an error callback; the done callback has no matching error method.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetStudentDayAskDoneResponse;
import com.lorlaro.healtht.modules.health.response.GetStudentDayAskResponse;

public interface StudentDailyQuestionView extends IBaseView {


    void getstudentDailyQuestionCallBack(GetStudentDayAskResponse response);

    void getstudentDailyQuestionError();

    void getstudentDailyQuestionDoneCallBack(GetStudentDayAskDoneResponse response);

}
