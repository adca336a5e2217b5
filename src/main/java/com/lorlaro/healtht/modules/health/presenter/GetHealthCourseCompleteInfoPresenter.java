/*
 * Presenter for a class's health-course completion screen, with two independent requests through
 * GetHealthCourseListModel. One loads completion information and hands the parsed
 * HealthCourseCompleteInfoResponse to the view. The other sends a reminder to students and passes
 * back the generic CallbackBaseResponse. Each reports a network failure through its own error
 * callback; the model is assigned only in initModel, which must run first.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetHealthCourseCompleteInfoView;
import com.lorlaro.healtht.modules.health.model.GetHealthCourseListModel;
import com.lorlaro.healtht.modules.health.request.GetHealthCourseCompleteInfoRequest;
import com.lorlaro.healtht.modules.health.request.RemindStudentHealthCourseRequest;
import com.lorlaro.healtht.modules.health.response.HealthCourseCompleteInfoResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHealthCourseCompleteInfoPresenter extends BasePresenter<GetHealthCourseCompleteInfoView> {
    /**
     * Model shared by both requests; it stays null until initModel runs.
     */
    GetHealthCourseListModel getHealthModel;

    public GetHealthCourseCompleteInfoPresenter(GetHealthCourseCompleteInfoView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetHealthCourseListModel();
    }


    public void schoolRoomHealthCourseCompleteInfo(GetHealthCourseCompleteInfoRequest request) {

        // The parsed response is forwarded unchanged; the view decides how to show it.
        getHealthModel.schoolRoomHealthCourseCompleteInfo(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HealthCourseCompleteInfoResponse response = JsonUtils.deserialize(result, HealthCourseCompleteInfoResponse.class);
                mView.getHealthCourseCompleteInfoCallBack(response);
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                super.onFailure(netWorkException);
                mView.getHealthCourseCompleteInfoError();
            }
        });

    }

    /**
     * This request can be made on its own; it shares nothing with the completion query except the
     * model.
     */
    public void remindStudentHealthCourse(RemindStudentHealthCourseRequest request) {

        getHealthModel.remindStudentHealthCourse(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply is parsed only as the shared base response, so only its common fields
                // reach the view.
                CallbackBaseResponse response = JsonUtils.deserialize(result, CallbackBaseResponse.class);
                mView.remindStudentHealthCourseCallBack(response);
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                super.onFailure(netWorkException);
                mView.remindStudentHealthCourseError();
            }
        });

    }
}
