/*
 * Submits a health trace record through HealthTraceModel and reports the outcome to the view.
 * Success parses the reply as GetJkdNumResponse for healthTraceSubmitCallBack. Failure calls the
 * view's no-argument healthTraceSubmit. initModel comes after the request method in the source,
 * but it still has to run before a submit.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.HealthTraceSubmitView;
import com.lorlaro.healtht.modules.health.model.HealthTraceModel;
import com.lorlaro.healtht.modules.health.request.HealthTraceSubmitRequest;
import com.lorlaro.healtht.modules.health.response.GetJkdNumResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class HealthTraceSubmitImpl extends BasePresenter<HealthTraceSubmitView> {

    /**
     * Assigned in initModel. healthTraceSubmit dereferences it, so calling submit before initModel
     * fails.
     */
    private HealthTraceModel traceModel;

    public HealthTraceSubmitImpl(HealthTraceSubmitView mView) {
        super(mView);
    }

    public void healthTraceSubmit(HealthTraceSubmitRequest request){
        traceModel.healthTraceSubmit(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The submit reply is read as GetJkdNumResponse, not as a type named for the
                // submit.
                GetJkdNumResponse traceSubmitResponse = JsonUtils.deserialize(response, GetJkdNumResponse.class);
                mView.healthTraceSubmitCallBack(traceSubmitResponse);
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The failure path uses the view's argument-free healthTraceSubmit, a different
                // method from the success callback.
                mView.healthTraceSubmit();
            }
        });
    }


    @Override
    public void initModel() {
        traceModel = new HealthTraceModel();
    }
}
