/*
 * Presenter that loads physical-examination detail for a health trace project. It sends the
 * request through HealthTraceModel.healthTraceProjectIndex, parses the JSON reply into
 * GetPhysicalDetailResponse, and passes it unchanged to getHealthPhyDetailCallBack. On a network
 * failure it calls getHealthPhyDetailError. The model is assigned only in initModel.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetHealthPhyDetailView;
import com.lorlaro.healtht.modules.health.model.HealthTraceModel;
import com.lorlaro.healtht.modules.health.request.HealthTraceRequest;
import com.lorlaro.healtht.modules.health.response.GetPhysicalDetailResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHealthPhyDetailPresenter extends BasePresenter<GetHealthPhyDetailView> {
    /**
     * The field is typed as HealthTraceModel despite its name; it is null until initModel runs.
     */
    HealthTraceModel getHealthModel;

    public GetHealthPhyDetailPresenter(GetHealthPhyDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getHealthModel = new HealthTraceModel();
    }


    public void healthTraceProjectIndex(HealthTraceRequest request) {

        // The parsed response goes straight to the view; nothing is reshaped or cached here.
        getHealthModel.healthTraceProjectIndex(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GetPhysicalDetailResponse response = JsonUtils.deserialize(result, GetPhysicalDetailResponse.class);
                mView.getHealthPhyDetailCallBack(response);
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                super.onFailure(netWorkException);
                mView.getHealthPhyDetailError();
            }
        });

    }


}
