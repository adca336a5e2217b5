/*
 * Requests attendance data and delivers it to the attendance view. The model is built in
 * initModel, and getAttentdanceData relies on it, so initModel must run first. The listener turns
 * a successful reply into a GetAttentdanceResponse with JsonUtils.deserialize and sends it to
 * getAttentdanceCallback, and on a NetWorkException it calls getAttentdanceError.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetAttendanceDataModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetAttentdanceDataView;
import com.lorlaro.healtht.modules.main.vo.GetAttendaceRequest;
import com.lorlaro.healtht.modules.main.vo.GetAttentdanceResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetAttendanceDataPresenterImpl extends BasePresenter<IGetAttentdanceDataView> {

    /**
     * Assigned only by initModel; the request method uses it without a null check.
     */
    private GetAttendanceDataModelImpl mGetAttentdanceDataModel;

    public GetAttendanceDataPresenterImpl(IGetAttentdanceDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetAttentdanceDataModel = new GetAttendanceDataModelImpl();
    }

    public void getAttentdanceData(GetAttendaceRequest request) {
        // The view goes into the listener's constructor, and each override calls super before the
        // view method.
        mGetAttentdanceDataModel.getAttentdanceData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getAttentdanceCallback(JsonUtils.deserialize(result, GetAttentdanceResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getAttentdanceError();
            }
        });
    }

}
