/*
 * Requests step details through GetStepDetailModelImpl and reports the result to the view. Success
 * and failure go to two separate view methods, and the failure method takes no argument.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetStepDetailView;
import com.lorlaro.healtht.modules.health.model.GetStepDetailModelImpl;
import com.lorlaro.healtht.modules.health.request.GetStepDetailRequest;
import com.lorlaro.healtht.modules.health.response.GetStepDetailResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetStepDetailPresenterImpl extends BasePresenter<GetStepDetailView> {

    /**
     * Created in initModel; getStepDetail depends on it being set first.
     */
    private GetStepDetailModelImpl model;

    public GetStepDetailPresenterImpl(GetStepDetailView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        model = new GetStepDetailModelImpl();
    }

    public void getStepDetail(GetStepDetailRequest request){
        model.getStepDetail(request, new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Parsed with deserializeWithNull rather than deserialize, and whatever that
                // returns is handed straight to getStepDetailCallBack.
                GetStepDetailResponse stepDetailResponse = JsonUtils.deserializeWithNull(response, GetStepDetailResponse.class);
                mView.getStepDetailCallBack(stepDetailResponse);
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The failure path carries no exception details to the view, only the fact that
                // the request failed.
                mView.getStepDetailError();
            }
        });
    }
}
