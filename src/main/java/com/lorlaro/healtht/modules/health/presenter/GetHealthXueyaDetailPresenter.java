/*
 * Loads Xueya detail data. healthTraceProjectIndex passes a HealthTraceRequest to HealthTraceModel
 * and decodes the reply into a GetXueYaDetailResponse for the GetXueYaDetailView, calling the
 * view's error hook on failure. initModel creates the model and must run before the request.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetXueYaDetailView;
import com.lorlaro.healtht.modules.health.model.HealthTraceModel;
import com.lorlaro.healtht.modules.health.request.HealthTraceRequest;
import com.lorlaro.healtht.modules.health.response.GetXueYaDetailResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHealthXueyaDetailPresenter extends BasePresenter<GetXueYaDetailView> {
    HealthTraceModel getHealthModel;
    public GetHealthXueyaDetailPresenter(GetXueYaDetailView mView) {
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
                // The response class is the only thing that differs from the other
                // healthTraceProjectIndex presenters. A request for a different project would
                // therefore still be parsed as GetXueYaDetailResponse.
                mView.getXueyaDetailCallBack(JsonUtils.deserialize(result, GetXueYaDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getXueyaDetailError();
            }
        });
    }
}
