/*
 * Loads a video course plan for a GetVideoPlanView by calling spineHealthCheckingDiseasePlan on a
 * GetAssessmentModel. The model is created in initModel, so that must come first. The listener is
 * built without the view. It turns a successful reply into a GetVideoPlanResponse with
 * JsonUtils.deserialize and passes it on, while a failure only triggers getVideoPlanError.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetAssessmentModel;
import com.lorlaro.healtht.modules.main.view.GetVideoPlanView;
import com.lorlaro.healtht.modules.main.vo.GetVideoPlanResponse;
import com.lorlaro.healtht.modules.main.vo.GetspineVideoPlanRequest;
import com.lorlaro.healtht.utils.JsonUtils;

//获取课程
public class GetVideoPlanPresenter extends BasePresenter<GetVideoPlanView> {
    /**
     * Package-private, unlike the private model fields of most presenters here, and null until
     * initModel.
     */
    GetAssessmentModel getAssessmentModel;

    public GetVideoPlanPresenter(GetVideoPlanView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getAssessmentModel = new GetAssessmentModel();
    }

    public void spineHealthCheckingDiseasePlan(GetspineVideoPlanRequest getAssessmentRequest) {
        getAssessmentModel.spineHealthCheckingDiseasePlan(getAssessmentRequest, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                // The base handling comes before the view callback.
                super.onSuccess(data);

                mView.getVideoPlanCallback(JsonUtils.deserialize(data, GetVideoPlanResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);

                mView.getVideoPlanError();
            }
        });
    }


}
