/*
 * Requests one student's smart-room health report detail through SmartRoomModelImp and passes the
 * parsed GetSmartRoomStudentInfoResponse to the view. The model is created in initModel, which
 * must run before the request method is called. Failures reach the same view callback with a null
 * argument.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.model.SmartRoomModelImp;
import com.lorlaro.healtht.modules.health.request.GetSmartRoomStudentInfoRequest;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomStudentInfoResponse;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomStudentView;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetSmartRoomStudentInfoPresenter extends BasePresenter<GetSmartRoomStudentView> {

    /**
     * Null until initModel assigns it.
     */
    SmartRoomModelImp getHealthModel;

    public GetSmartRoomStudentInfoPresenter(GetSmartRoomStudentView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new SmartRoomModelImp();
    }

    /**
     * Sends the request through the model's getSmartRoomsStudentHealthReportDetail. The outcome
     * always arrives at getSmartRoomStudentInfoCallBack: a parsed response on success, or null on
     * failure.
     */
    public void getSmartRoomsStudentHealthReportDetail(GetSmartRoomStudentInfoRequest request) {
        getHealthModel.getSmartRoomsStudentHealthReportDetail(request, new TransactionListener() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getSmartRoomStudentInfoCallBack(JsonUtils.deserialize(response, GetSmartRoomStudentInfoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getSmartRoomStudentInfoCallBack(null);
            }
        });
    }

}
