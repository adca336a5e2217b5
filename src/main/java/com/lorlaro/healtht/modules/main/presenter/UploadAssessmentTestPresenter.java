/*
 * Uploads a spine health check through GetAssessmentModel and reports to UploadAssessmentView. It
 * hands uploadAssessmentCallback a parsed UploadAssessmentResponse, or calls uploadAssessmentError
 * on a network failure. getAssessmentModel is set in initModel and is null before it, so
 * spineHealthCheckingUpload needs initModel to have run.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetAssessmentModel;
import com.lorlaro.healtht.modules.main.view.UploadAssessmentView;
import com.lorlaro.healtht.modules.main.vo.UploadAssessmentRequest;
import com.lorlaro.healtht.modules.main.vo.UploadAssessmentResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class UploadAssessmentTestPresenter extends BasePresenter<UploadAssessmentView>{
    /**
     * This field is package-private rather than private, so other classes in this package can
     * reach the model directly.
     */
    GetAssessmentModel getAssessmentModel;

    public UploadAssessmentTestPresenter(UploadAssessmentView iUpView) {
        super(iUpView);
    }

    @Override
    public void initModel() {
        getAssessmentModel = new GetAssessmentModel();
    }

    public void spineHealthCheckingUpload(UploadAssessmentRequest uploadAssessmentRequest){
        // The listener uses the no-argument constructor, so it is not given the view.
        getAssessmentModel.spineHealthCheckingUpload(uploadAssessmentRequest,new TransactionListener(){
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                mView.uploadAssessmentCallback(JsonUtils.deserialize(json, UploadAssessmentResponse.class));
            }
            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.uploadAssessmentError();
            }
        });
    }
}
