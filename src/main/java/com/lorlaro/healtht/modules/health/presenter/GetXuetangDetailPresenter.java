/*
 * Fetches project detail data through HealthTraceModel.healthTraceProjectIndex and shows it on the
 * view as a GetXueTangDetailResponse. This presenter passes the view into the TransactionListener
 * constructor, while most presenters here use the no-argument listener. Failure goes to a
 * separate, argument-free error callback.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetXueTangDetailView;
import com.lorlaro.healtht.modules.health.model.HealthTraceModel;
import com.lorlaro.healtht.modules.health.request.HealthTraceRequest;
import com.lorlaro.healtht.modules.health.response.GetXueTangDetailResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetXuetangDetailPresenter extends BasePresenter<GetXueTangDetailView> {

    /**
     * Created in initModel; healthTraceProjectIndex depends on it.
     */
    HealthTraceModel getHealthModel;

    public GetXuetangDetailPresenter(GetXueTangDetailView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new HealthTraceModel();
    }

    public void healthTraceProjectIndex(final HealthTraceRequest request) {
        // The listener is built with mView, unlike the no-argument listeners in most other
        // presenters here, so the base listener receives the view as well.
        getHealthModel.healthTraceProjectIndex(request, new TransactionListener(mView) {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getXueTangCallBack(JsonUtils.deserialize(response, GetXueTangDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // On failure the view gets no response object, only this error call.
                mView.getXueTangError();
            }
        });
    }

}
