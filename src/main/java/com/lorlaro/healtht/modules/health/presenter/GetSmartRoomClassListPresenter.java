/*
 * Loads the smart-room class list. getSmartRoomsList sends a GetSmartRoomClassListRequest via
 * SmartRoomModelImp and hands a GetSmartRoomClassListResponse to the IGetSmartRoomClassView. There
 * is no separate error method, so failure reuses the success callback. initModel creates the model
 * and must run first.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.IGetSmartRoomClassView;
import com.lorlaro.healtht.modules.health.model.SmartRoomModelImp;
import com.lorlaro.healtht.modules.health.request.GetSmartRoomClassListRequest;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomClassListResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetSmartRoomClassListPresenter extends BasePresenter<IGetSmartRoomClassView> {
    SmartRoomModelImp getHealthModel;
    public GetSmartRoomClassListPresenter(IGetSmartRoomClassView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new SmartRoomModelImp();
    }

    public void getSmartRoomsList(GetSmartRoomClassListRequest request){
        // The listener is built without mView.
        getHealthModel.getSmartRoomsList(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getSmartRoomClassListCallBack(JsonUtils.deserialize(result, GetSmartRoomClassListResponse.class));
            }
            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                // A null argument is the view's only failure signal, so
                // getSmartRoomClassListCallBack has to check for null before reading the response.
                mView.getSmartRoomClassListCallBack(null);
            }
        });
    }
}
