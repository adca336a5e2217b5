/*
 * Requests index data through GetAssessmentModel's spineHealthCheckingIndex, which takes no
 * request object, and passes the outcome to a SpineHealthCheckIndexView. Success yields an
 * AssessmentTestResponse for spineHealthCheckingCallback. Failure calls spineHealthCheckingError.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetAssessmentModel;
import com.lorlaro.healtht.modules.main.view.SpineHealthCheckIndexView;
import com.lorlaro.healtht.modules.main.vo.AssessmentTestResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetAssessmentTestPresenter extends BasePresenter<SpineHealthCheckIndexView> {
    /**
     * Package-private and created in initModel; spineHealthCheckingIndex uses it.
     */
    GetAssessmentModel getAssessmentModel;

    @Override
    public void initModel() {
        getAssessmentModel = new GetAssessmentModel();
    }

    public GetAssessmentTestPresenter(SpineHealthCheckIndexView view) {
        super(view);
    }

    public void spineHealthCheckingIndex() {
        getAssessmentModel.spineHealthCheckingIndex(new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.spineHealthCheckingCallback(JsonUtils.deserialize(result,AssessmentTestResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is dropped; the view is only told that the request failed.
                mView.spineHealthCheckingError();
            }
        });
    }
}
