/*
 * Requests a student's sport task info for the personal physical record view. It reuses
 * RoomSportDetailModel but calls only its studentSportsTaskInfo method. On success the view
 * receives a deserialized GetPhyscialPersonalDetailResponse; on failure it receives an error
 * callback with no arguments.
 */
package com.lorlaro.healtht.modules.physicaltest.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.physicaltest.model.RoomSportDetailModel;
import com.lorlaro.healtht.modules.physicaltest.view.PhysicalRecordPersonalView;
import com.lorlaro.healtht.modules.physicaltest.vo.GetPhyscialPersonalDetailRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.GetPhyscialPersonalDetailResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetPhyscialPersonalDetailPresenter extends BasePresenter<PhysicalRecordPersonalView> {

    /**
     * Public, and null until initModel creates it. studentSportsTaskInfo dereferences it without a
     * null check.
     */
    public RoomSportDetailModel model;
    public GetPhyscialPersonalDetailPresenter(PhysicalRecordPersonalView view) {
        super(view);
    }

    @Override
    public void initModel() {
        model = new RoomSportDetailModel();
    }

    public void studentSportsTaskInfo(GetPhyscialPersonalDetailRequest request){

        model.studentSportsTaskInfo(request, new TransactionListener() {
            @Override
            public void onSuccess(String transaction) {
                // The listener's own onSuccess runs first. Only then is the JSON text parsed into
                // the response type and handed to the view.
                super.onSuccess(transaction);

                mView.getPhyscialPersonalDetailCallBack(JsonUtils.deserialize(transaction,GetPhyscialPersonalDetailResponse.class));

            }

            @Override
            public void onFailure(NetWorkException networkException) {
                super.onFailure(networkException);
                mView.getPhyscialPersonalDetailError();

            }
        });

    }
}
