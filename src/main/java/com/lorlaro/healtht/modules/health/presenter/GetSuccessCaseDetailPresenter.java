/*
 * Loads success-case data from SmartRoomModelImp in two forms: a single case detail, selected by a
 * GetSuccessCaseDetailRequest, and a case list that needs no request. Both share the model created
 * in initModel. Each result goes to its own view callback, which receives null on failure. The
 * list is parsed into GetSuccessCaseResponse from the personal module's vo package.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.IGetSuccessCaseDetailView;
import com.lorlaro.healtht.modules.health.model.SmartRoomModelImp;
import com.lorlaro.healtht.modules.health.request.GetSuccessCaseDetailRequest;
import com.lorlaro.healtht.modules.health.response.GetSuccessCaseDetailResponse;
import com.lorlaro.healtht.modules.personal.vo.GetSuccessCaseResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetSuccessCaseDetailPresenter extends BasePresenter<IGetSuccessCaseDetailView> {

    /**
     * Shared by both request methods and null until initModel runs.
     */
    SmartRoomModelImp getHealthModel;

    public GetSuccessCaseDetailPresenter(IGetSuccessCaseDetailView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new SmartRoomModelImp();
    }

    /**
     * getSuccessCaseDetailCallBack receives the parsed detail, or null if the request fails.
     */
    public void getSmartRoomsSuccessCaseDetail(GetSuccessCaseDetailRequest request) {
        getHealthModel.getSmartRoomsSuccessCaseDetail(request, new TransactionListener() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getSuccessCaseDetailCallBack(JsonUtils.deserialize(response, GetSuccessCaseDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getSuccessCaseDetailCallBack(null);
            }
        });
    }

    /**
     * Needs no request object. The model call takes only the listener.
     */
    public void getSmartRoomsSuccessCase() {
        getHealthModel.getSmartRoomsSuccessCase(new TransactionListener() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The list type comes from the personal module rather than the health response
                // package.
                mView.getSuccessCaseCallBack(JsonUtils.deserialize(response, GetSuccessCaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Null here means the list failed to load, matching the detail path.
                mView.getSuccessCaseCallBack(null);
            }
        });
    }
}
