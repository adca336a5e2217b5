/*
 * Loads the student's daily question and sends the reply down one of three view paths, chosen by
 * its content. The JSON is first parsed as GetStudentDayAskBaseResponse to read code and data
 * state. The same string is then parsed a second time as the full response type for the chosen
 * branch. Network failure has its own error callback.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.StudentDailyQuestionView;
import com.lorlaro.healtht.modules.health.model.DayAskModel;
import com.lorlaro.healtht.modules.health.response.GetStudentDayAskBaseResponse;
import com.lorlaro.healtht.modules.health.response.GetStudentDayAskDoneResponse;
import com.lorlaro.healtht.modules.health.response.GetStudentDayAskResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetStudentDailyQuestionPresenter extends BasePresenter<StudentDailyQuestionView> {

    /**
     * Created in initModel and used by getDayQuestion.
     */
    DayAskModel dayAskModel;

    public GetStudentDailyQuestionPresenter(StudentDailyQuestionView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        dayAskModel = new DayAskModel();
    }

    public void getDayQuestion() {
        dayAskModel.getStudentDailyQuestion(new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                // This first parse only decides which branch to take. The branch then deserializes
                // the same response string again into its own type.
                GetStudentDayAskBaseResponse baseResponse = JsonUtils.deserialize(response, GetStudentDayAskBaseResponse.class);
                // Only a code of 0 with data present counts as usable. Any other code, or missing
                // data, falls to the else branch, which calls hideProgress and nothing more.
                if (baseResponse.code == 0 && baseResponse.getData() != null) {
                    // A state of 0 goes to the question callback as GetStudentDayAskResponse. Any
                    // other state, for example 1, goes to the done callback as
                    // GetStudentDayAskDoneResponse.
                    if (baseResponse.getData().getState() == 0) {
                        mView.getstudentDailyQuestionCallBack(JsonUtils.deserialize(response, GetStudentDayAskResponse.class));
                    } else {
                        mView.getstudentDailyQuestionDoneCallBack(JsonUtils.deserialize(response, GetStudentDayAskDoneResponse.class));
                    }
                } else {
                    mView.hideProgress();
                }
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Kept apart from the hideProgress branch: that branch handles a reply that
                // arrived, while this one handles a request that did not complete.
                mView.getstudentDailyQuestionError();
            }
        });
    }
}
