/*
 * Sends a CompleteVideoTaskRequest through GetAssessmentModel's
 * spineHealthCheckingDiseasePlanVedioComplete call. A successful reply string is parsed into
 * CompleteVideoTaskResponse and given to completeVideoTaskCallback. A failure calls
 * completeVideoTaskError with no details.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetAssessmentModel;
import com.lorlaro.healtht.modules.main.view.CompleteVideoTaskView;
import com.lorlaro.healtht.modules.main.vo.CompleteVideoTaskRequest;
import com.lorlaro.healtht.modules.main.vo.CompleteVideoTaskResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class CompleteVideoTaskPresenter extends BasePresenter<CompleteVideoTaskView> {
    /**
     * Package-private and assigned in initModel; this presenter holds its own GetAssessmentModel
     * instance rather than one shared with other presenters.
     */
    GetAssessmentModel getAssessmentModel;

    @Override
    public void initModel() {
        getAssessmentModel = new GetAssessmentModel();
    }

    public CompleteVideoTaskPresenter(CompleteVideoTaskView view) {
        super(view);
    }

    public void spineHealthCheckingDiseasePlanVedioComplete(CompleteVideoTaskRequest completeVideoTaskRequest) {
        getAssessmentModel.spineHealthCheckingDiseasePlanVedioComplete(completeVideoTaskRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.completeVideoTaskCallback(JsonUtils.deserialize(result, CompleteVideoTaskResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The NetWorkException is not passed on; the view only learns that the call
                // failed.
                mView.completeVideoTaskError();
            }
        });
    }
}
