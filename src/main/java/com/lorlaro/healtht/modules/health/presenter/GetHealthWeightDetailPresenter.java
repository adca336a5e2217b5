/*
 * Loads weight detail data. healthTraceProjectIndex sends a HealthTraceRequest through
 * HealthTraceModel and decodes the success reply as a GetHealthWeightDetailResponse for the
 * GetHealthWeightDetailView. On a NetWorkException it calls the view's error hook instead. The
 * model exists only after initModel, so that must be called first.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetHealthWeightDetailView;
import com.lorlaro.healtht.modules.health.model.HealthTraceModel;
import com.lorlaro.healtht.modules.health.request.HealthTraceRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthWeightDetailResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHealthWeightDetailPresenter extends BasePresenter<GetHealthWeightDetailView> {
    /**
     * Null until initModel runs; it is package-private, so other code in the same package can
     * reach it.
     */
    HealthTraceModel getHealthModel;
    public GetHealthWeightDetailPresenter(GetHealthWeightDetailView mView) {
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
                // This is the same model call the other detail presenters make; only this response
                // class makes the reply weight data.
                mView.getHealthWeightDetailCallBack(JsonUtils.deserialize(result, GetHealthWeightDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getHealthWeightDetailError();
            }
        });
    }
}
