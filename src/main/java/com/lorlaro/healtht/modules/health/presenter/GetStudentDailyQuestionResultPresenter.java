/*
 * Fetches the analysis of the student's daily question answers through DayAskModel and shows it on
 * the view. The call takes no request object. Success delivers a parsed
 * GetStudentDayAskResultResponse, and failure goes to a separate, argument-free error callback.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetDayAskResultView;
import com.lorlaro.healtht.modules.health.model.DayAskModel;
import com.lorlaro.healtht.modules.health.response.GetStudentDayAskResultResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetStudentDailyQuestionResultPresenter extends BasePresenter<GetDayAskResultView> {

    /**
     * Set in initModel; studentDailyQuestionAnalysis uses it.
     */
    DayAskModel dayAskModel;

    public GetStudentDailyQuestionResultPresenter(GetDayAskResultView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        dayAskModel = new DayAskModel();
    }

    /**
     * Takes no arguments and passes only the listener to the model.
     */
    public void studentDailyQuestionAnalysis() {
        dayAskModel.studentDailyQuestionAnalysis(new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getDayAskResultCallBack(JsonUtils.deserialize(response, GetStudentDayAskResultResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view learns only that the call failed; the exception is not passed on.
                mView.getDayAskResultError();
            }
        });
    }

}
