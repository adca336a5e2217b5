/*
 * Fetches the smart-room index through SmartRoomModelImp and hands the parsed
 * GetSmartRoomIndexResponse to the view. initModel creates the model that smartRoomIndex calls, so
 * initModel has to run before any request. Success and failure both end in the view's single
 * getSmartRoomIndex callback.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.IGetSmartRoomIndexView;
import com.lorlaro.healtht.modules.health.model.SmartRoomModelImp;
import com.lorlaro.healtht.modules.health.request.GetSmartRoomIndexRequest;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomIndexResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetSmartRoomIndexPresenter extends BasePresenter<IGetSmartRoomIndexView> {

    /**
     * Assigned only in initModel, so it stays null until that runs.
     */
    SmartRoomModelImp getHealthModel;

    public GetSmartRoomIndexPresenter(IGetSmartRoomIndexView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new SmartRoomModelImp();
    }

    /**
     * The view gets the parsed response on success and null on failure, so getSmartRoomIndex has
     * to treat null as a failed load.
     */
    public void smartRoomIndex(GetSmartRoomIndexRequest request) {
        getHealthModel.smartRoomIndex(request, new TransactionListener() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getSmartRoomIndex(JsonUtils.deserialize(response, GetSmartRoomIndexResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getSmartRoomIndex(null);
            }
        });
    }
}
