/*
 * Starts a health course through GetHealthCourseListModel and passes the parsed
 * StartHealthCourseResponse to the view. The listener is built with the view, as in the project
 * detail presenter. Failure goes to a separate, argument-free startHealthCourseError rather than a
 * null result.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.StartHealthCourseView;
import com.lorlaro.healtht.modules.health.model.GetHealthCourseListModel;
import com.lorlaro.healtht.modules.health.request.StartHealthCourseRequest;
import com.lorlaro.healtht.modules.health.response.StartHealthCourseResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class StartHealthCoursePresenter extends BasePresenter<StartHealthCourseView> {

    /**
     * Null until initModel creates it; startHealthCourse needs it set.
     */
    GetHealthCourseListModel getHealthModel;

    public StartHealthCoursePresenter(StartHealthCourseView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetHealthCourseListModel();
    }

    public void startHealthCourse(StartHealthCourseRequest request) {
        // Passing mView to the TransactionListener constructor gives the base listener the view
        // along with the callbacks below.
        getHealthModel.startHealthCourse(request, new TransactionListener(mView) {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.startHealthCourseCallBack(JsonUtils.deserialize(response, StartHealthCourseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is not forwarded; the view only learns that starting the course
                // failed.
                mView.startHealthCourseError();
            }
        });
    }

}
