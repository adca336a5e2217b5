/*
 * Loads health-trace history. healthTraceHistoryList sends a HealthTraceRequest via
 * HealthTraceModel and returns a GetHealthTraceRecordResponse to the GetHealthTraceRecordView, or
 * calls its error method on failure. Nothing here filters by weight; the request is passed to the
 * model as received. initModel must run first, because it creates the model.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetHealthTraceRecordView;
import com.lorlaro.healtht.modules.health.model.HealthTraceModel;
import com.lorlaro.healtht.modules.health.request.HealthTraceRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthTraceRecordResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHealthWeightRecordPresenter extends BasePresenter<GetHealthTraceRecordView> {
    HealthTraceModel getHealthModel;
    public GetHealthWeightRecordPresenter(GetHealthTraceRecordView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new HealthTraceModel();
    }

    public void healthTraceHistoryList(HealthTraceRequest request){
        // Uses the same HealthTraceRequest type as the project-index presenters, but sends it to
        // healthTraceHistoryList instead.
        getHealthModel.healthTraceHistoryList(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getHealthTraceRecordCallBack(JsonUtils.deserialize(result, GetHealthTraceRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getHealthTraceRecordError();
            }
        });
    }
}
