/*
 * Loads the detail of one attendance record and passes it to the detail view. initModel creates
 * the model that getAttendanceDetail depends on, so the two must be called in that order. The
 * listener parses a successful reply into a GetAttendanceDetailResponse and calls
 * getAttendanceDetailCallback. When a NetWorkException arrives it calls getAttendanceDetailError
 * instead.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetAttendanceDetailModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetAttendanceDetailView;
import com.lorlaro.healtht.modules.main.vo.GetAttendaceDetailRequest;
import com.lorlaro.healtht.modules.main.vo.GetAttendanceDetailResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetAttendanceDetailPresenterImpl extends BasePresenter<IGetAttendanceDetailView> {

    /**
     * Null until initModel runs, so calling getAttendanceDetail earlier would fail.
     */
    private GetAttendanceDetailModelImpl mGetAttendanceDetailModel;


    public GetAttendanceDetailPresenterImpl(IGetAttendanceDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetAttendanceDetailModel = new GetAttendanceDetailModelImpl();
    }

    public void getAttendanceDetail(GetAttendaceDetailRequest request) {
        // Base handling runs before each view callback because both overrides call super first.
        mGetAttendanceDetailModel.getAttendanceDetail(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getAttendanceDetailCallback(JsonUtils.deserialize(result, GetAttendanceDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getAttendanceDetailError();
            }
        });
    }

}
