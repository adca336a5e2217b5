/*
 * Loads detail data for one health-trace project. healthTraceProjectIndex sends a
 * HealthTraceRequest via HealthTraceModel and parses a success reply as a
 * GetHealthTiWenDetailResponse for the GetHealthTiWentDetailView. The model is created only in
 * initModel, which therefore has to run before any request.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetHealthTiWentDetailView;
import com.lorlaro.healtht.modules.health.model.HealthTraceModel;
import com.lorlaro.healtht.modules.health.request.HealthTraceRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthTiWenDetailResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHealthTiWenDetailPresenter extends BasePresenter<GetHealthTiWentDetailView> {
    HealthTraceModel getHealthModel;
    public GetHealthTiWenDetailPresenter(GetHealthTiWentDetailView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new HealthTraceModel();
    }

    public void healthTraceProjectIndex(HealthTraceRequest request){
        getHealthModel.healthTraceProjectIndex(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parsing into GetHealthTiWenDetailResponse is what sets this presenter apart from
                // the other healthTraceProjectIndex callers. They decode the same kind of reply
                // into their own response classes.
                mView.getHealthTiWentDetailCallBack(JsonUtils.deserialize(result, GetHealthTiWenDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getHealthTiWentDetailError();
            }
        });
    }
}
