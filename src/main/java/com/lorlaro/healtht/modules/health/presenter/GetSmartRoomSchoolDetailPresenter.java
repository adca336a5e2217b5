/*
 * Loads two sets of smart-room data for a school: the schedule through the model's
 * getSmartRoomsSchedule, and end-of-school data through getSmartRoomsAnalysis. Both calls share
 * one SmartRoomModelImp created in initModel and take the same GetSmartRoomGoingRequest type. Each
 * JSON reply is parsed into its own response class and sent to its own view callback. On failure
 * that callback receives null.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetSmartRoomSchoolDetailView;
import com.lorlaro.healtht.modules.health.model.SmartRoomModelImp;
import com.lorlaro.healtht.modules.health.request.GetSmartRoomGoingRequest;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomGoingResponse;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomSchoolEndResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetSmartRoomSchoolDetailPresenter extends BasePresenter<GetSmartRoomSchoolDetailView> {

    /**
     * Shared by both request methods and set only in initModel.
     */
    SmartRoomModelImp getHealthModel;

    public GetSmartRoomSchoolDetailPresenter(GetSmartRoomSchoolDetailView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new SmartRoomModelImp();
    }

    /**
     * The view's getSmartRoomGoingCallBack receives either the parsed GetSmartRoomGoingResponse or
     * null, so it has to check for null before reading fields.
     */
    public void getSmartRoomsSchedule(GetSmartRoomGoingRequest request) {
        getHealthModel.getSmartRoomsSchedule(request, new TransactionListener() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getSmartRoomGoingCallBack(JsonUtils.deserialize(response, GetSmartRoomGoingResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getSmartRoomGoingCallBack(null);
            }
        });
    }

    /**
     * Calls the model's getSmartRoomsAnalysis and parses its reply as
     * GetSmartRoomSchoolEndResponse. It reuses the schedule request type, so both calls can be
     * built from the same request data.
     */
    public void getSmartRoomsSchoolEnd(GetSmartRoomGoingRequest request) {
        getHealthModel.getSmartRoomsAnalysis(request, new TransactionListener() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getSmartRoomSchoolEndCallBack(JsonUtils.deserialize(response, GetSmartRoomSchoolEndResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Null signals the failed request to getSmartRoomSchoolEndCallBack, the same way
                // the schedule path does.
                mView.getSmartRoomSchoolEndCallBack(null);
            }
        });
    }

}
