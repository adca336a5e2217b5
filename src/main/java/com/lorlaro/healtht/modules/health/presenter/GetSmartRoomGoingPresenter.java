/*
 * Drives a smart-room view with two calls on one SmartRoomModelImp. getSmartRoomsSchedule fetches
 * schedule data into getSmartRoomGoingCallBack, and getSmartRoomsEndSchedule fetches from
 * getSmartRoomsAnalysis into getSmartRoomEndCallBack. Both decode into GetSmartRoomGoingResponse
 * and report failure by passing null to their own callback. The model is only created in
 * initModel, which must run before either call.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetSmartRoomGoingView;
import com.lorlaro.healtht.modules.health.model.SmartRoomModelImp;
import com.lorlaro.healtht.modules.health.request.GetSmartRoomGoingRequest;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomGoingResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetSmartRoomGoingPresenter extends BasePresenter<GetSmartRoomGoingView> {
    SmartRoomModelImp getHealthModel;
    public GetSmartRoomGoingPresenter(GetSmartRoomGoingView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new SmartRoomModelImp();
    }

    public void getSmartRoomsSchedule(GetSmartRoomGoingRequest request){
        getHealthModel.getSmartRoomsSchedule(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getSmartRoomGoingCallBack(JsonUtils.deserialize(result, GetSmartRoomGoingResponse.class));
            }
            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                // Passing null is the only failure signal, so getSmartRoomGoingCallBack must
                // handle a null argument.
                mView.getSmartRoomGoingCallBack(null);
            }
        });
    }

    public void getSmartRoomsEndSchedule(GetSmartRoomGoingRequest request){
        // This calls getSmartRoomsAnalysis, not a schedule method, and reuses the
        // GetSmartRoomGoingResponse type, so that class has to fit both kinds of reply.
        getHealthModel.getSmartRoomsAnalysis(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getSmartRoomEndCallBack(JsonUtils.deserialize(result, GetSmartRoomGoingResponse.class));
            }
            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getSmartRoomEndCallBack(null);
            }
        });
    }
}
