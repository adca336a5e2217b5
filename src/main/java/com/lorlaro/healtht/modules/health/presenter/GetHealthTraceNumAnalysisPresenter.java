/*
 * Requests health-trace count analysis. getHealthTraceNumAnalysis passes a
 * GetHealthTraceNumRequest to HealthTraceModel, and the listener hands either a
 * GetHealthTraceNumAnalysisResponse or an error signal to the GetHealthTraceNumAnalysisView.
 * initModel is the only writer of the model field and must run first.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetHealthTraceNumAnalysisView;
import com.lorlaro.healtht.modules.health.model.HealthTraceModel;
import com.lorlaro.healtht.modules.health.request.GetHealthTraceNumRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthTraceNumAnalysisResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHealthTraceNumAnalysisPresenter extends BasePresenter<GetHealthTraceNumAnalysisView> {
    HealthTraceModel getHealthModel;
    public GetHealthTraceNumAnalysisPresenter(GetHealthTraceNumAnalysisView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new HealthTraceModel();
    }

    public void getHealthTraceNumAnalysis(GetHealthTraceNumRequest request){
        // The listener is created without mView, through the no-argument TransactionListener
        // constructor.
        getHealthModel.getHealthTraceNumAnalysis(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The raw result string is decoded here, after the base onSuccess has run, so the
                // view receives only the typed object.
                mView.getHealthTraceNumAnalysisCallBack(JsonUtils.deserialize(result, GetHealthTraceNumAnalysisResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getHealthTraceNumAnalysisError();
            }
        });
    }
}
