/*
 * Fetches two school warning analyses, one for BMI and one for vision, from a single
 * GetBMIWarningAnalysisModel. Neither method takes a request object. Each calls its own model
 * method with a TransactionListener built without the view. Both replies are parsed into the same
 * BmiSchoolPreventWarningAnalysisResponse type but go to separate view callbacks, so each result
 * reaches its own handler even though the types match. Failures also go to separate error
 * callbacks.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetBMIWarningAnalysisModel;
import com.lorlaro.healtht.modules.main.view.GetWarningAnalysisView;
import com.lorlaro.healtht.modules.main.vo.BmiSchoolPreventWarningAnalysisResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetWarningAnalysisPresent extends BasePresenter<GetWarningAnalysisView> {
    /**
     * Shared by both analyses and created in initModel, so calling either method earlier hits a
     * null field.
     */
    GetBMIWarningAnalysisModel model;

    public GetWarningAnalysisPresent(GetWarningAnalysisView view) {
        super(view);
    }

    @Override
    public void initModel() {
        model = new GetBMIWarningAnalysisModel();
    }

    public void getBMIWarning(){
        model.getBMIWarningAnalysis(new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The BMI reply is parsed as the shared analysis response type.
                BmiSchoolPreventWarningAnalysisResponse bmiSchoolPreventWarningAnalysisResponse = JsonUtils
                        .deserialize(data,BmiSchoolPreventWarningAnalysisResponse.class);
                mView.getBMIWarningAnalysisCallBack(bmiSchoolPreventWarningAnalysisResponse);
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getBMIWarningAnalysisError();
            }
        });
    }

    public void getVisionWarning(){
        model.getVisionWarningAnalysis(new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The vision reply uses the BMI-named response type; only the callback below marks
                // it as vision data.
                BmiSchoolPreventWarningAnalysisResponse bmiSchoolPreventWarningAnalysisResponse = JsonUtils
                        .deserialize(data,BmiSchoolPreventWarningAnalysisResponse.class);
                mView.getVisionWarningAnalysisCallBack(bmiSchoolPreventWarningAnalysisResponse);
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The vision error callback is kept apart from the BMI one, so a failure in one
                // request does not signal the other.
                mView.getVisionWarningAnalysisError();
            }
        });
    }

}
