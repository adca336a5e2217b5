/*
 * Sends a GetAssessmentResultRequest through GetAssessmentModel's spineHealthCheckingRecordResult
 * and hands the outcome to a GetAssessmentResultView. A successful reply is parsed into
 * GetAssessmentResultResponse for getAssessmentResultCallBack. Any failure calls
 * getAssessmentResultError, which carries no exception details.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetAssessmentModel;
import com.lorlaro.healtht.modules.main.view.GetAssessmentResultView;
import com.lorlaro.healtht.modules.main.vo.GetAssessmentResultRequest;
import com.lorlaro.healtht.modules.main.vo.GetAssessmentResultResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetAssessmentResultPresenter extends BasePresenter<GetAssessmentResultView> {
    /**
     * Package-private; initModel gives this presenter its own GetAssessmentModel, separate from
     * the instances other presenters create.
     */
    GetAssessmentModel getAssessmentModel;

    @Override
    public void initModel() {
        getAssessmentModel = new GetAssessmentModel();
    }

    public GetAssessmentResultPresenter(GetAssessmentResultView view) {
        super(view);
    }

    public void spineHealthCheckingRecordResult(GetAssessmentResultRequest getAssessmentResultRequest) {
        getAssessmentModel.spineHealthCheckingRecordResult(getAssessmentResultRequest, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                // Base success handling runs before the view sees the parsed response.
                super.onSuccess(result);
                mView.getAssessmentResultCallBack(JsonUtils.deserialize(result, GetAssessmentResultResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getAssessmentResultError();
            }
        });

    }
}
