/*
 * Loads heart-rate detail data. healthTraceProjectIndex sends a HealthTraceRequest through a
 * HealthTraceModel, and the listener parses the reply as a GetHeartRateDetailResponse for the
 * GetHeartRateView. The model field is only set in initModel, so that call has to come first.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetHeartRateView;
import com.lorlaro.healtht.modules.health.model.HealthTraceModel;
import com.lorlaro.healtht.modules.health.request.HealthTraceRequest;
import com.lorlaro.healtht.modules.health.response.GetHeartRateDetailResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHealthRateDetailPresenter extends BasePresenter<GetHeartRateView> {
    HealthTraceModel getHealthModel;
    public GetHealthRateDetailPresenter(GetHeartRateView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new HealthTraceModel();
    }

    public void healthTraceProjectIndex(HealthTraceRequest request){
        // GetHealthTiWenDetailPresenter, GetHealthWeightDetailPresenter and
        // GetHealthXueyaDetailPresenter make the same model call with the same request type. Only
        // the response class passed to JsonUtils.deserialize differs between them.
        getHealthModel.healthTraceProjectIndex(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getHeartRateCallBack(JsonUtils.deserialize(result, GetHeartRateDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                // The exception itself is not forwarded, so the view only learns that the call
                // failed.
                mView.getHeartRateError();
            }
        });
    }
}
