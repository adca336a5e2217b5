/*
 * Sends a GetActivityAttendanceInfoRequest through GetAttendanceInfoModelImpl and reports to a
 * GetAttendanceInfoView. The presenter method getAttentdanceData calls the model's
 * getAttentdanceInfo. Success parses the reply into GetActivityAttendanceInfoResponse for
 * getAttendaceInfoCallBack, and failure calls getAttendaceInfoError.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetAttendanceInfoModelImpl;
import com.lorlaro.healtht.modules.main.view.GetAttendanceInfoView;
import com.lorlaro.healtht.modules.main.vo.GetActivityAttendanceInfoRequest;
import com.lorlaro.healtht.modules.main.vo.GetActivityAttendanceInfoResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetAttendanceInfoPresenterImpl extends BasePresenter<GetAttendanceInfoView> {
    /**
     * Set in initModel; getAttentdanceData needs it assigned before use.
     */
    private GetAttendanceInfoModelImpl mGetAttentdanceDataModel;

    @Override
    public void initModel() {
        mGetAttentdanceDataModel=new GetAttendanceInfoModelImpl();
    }

    public GetAttendanceInfoPresenterImpl(GetAttendanceInfoView view) {
        super(view);
    }

    public void getAttentdanceData(GetActivityAttendanceInfoRequest getAttendaceInfoRequest) {
        // The view is passed to the listener's constructor, and both overrides run the base
        // handler before the view method.
        mGetAttentdanceDataModel.getAttentdanceInfo(getAttendaceInfoRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getAttendaceInfoCallBack(JsonUtils.deserialize(result,GetActivityAttendanceInfoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getAttendaceInfoError();
            }
        });
    }
}
