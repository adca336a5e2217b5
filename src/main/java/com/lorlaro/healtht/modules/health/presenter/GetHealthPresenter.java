/*
 * Requests health info through a GetHealthModel and hands the decoded reply to the
 * GetHealthInfoView. The model is created in initModel, so that must have run before getHealthInfo
 * is called. The listener passed to the model turns a success string into a GetHealthInfoResponse,
 * and turns a NetWorkException into a call to the view's no-argument error hook.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetHealthInfoView;
import com.lorlaro.healtht.modules.health.model.GetHealthModel;
import com.lorlaro.healtht.modules.health.request.GetHealthInfoRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthInfoResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHealthPresenter extends BasePresenter<GetHealthInfoView> {
    /**
     * Package-private and null until initModel assigns it; getHealthInfo uses it without a null
     * check.
     */
    GetHealthModel getHealthModel;
    public GetHealthPresenter(GetHealthInfoView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetHealthModel();
    }

    public void getHealthInfo(GetHealthInfoRequest request){
        getHealthModel.getHealthInfo(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String result) {
                // The base listener's handling runs first, and only then does the view receive the
                // parsed response.
                super.onSuccess(result);
                mView.getHealthCallBack(JsonUtils.deserialize(result, GetHealthInfoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getHealthError();
            }
        });
    }
}
