/*
 * Sends a student appreciation notification through NotifStudentAppreciationModelImpl and tells
 * the view in mView how it went. The reply is parsed with deserializeWithNull into a plain
 * BaseResponse for notifCallBack, and a failed request calls notifError.
 */
package com.lorlaro.healtht.modules.eBook.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.eBook.model.NotifStudentAppreciationModelImpl;
import com.lorlaro.healtht.modules.eBook.view.NotifStudentAppreciationView;
import com.lorlaro.healtht.modules.eBook.vo.NotifStudentAppreciationRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class NotifStudentAppreciationPresenterImpl extends BasePresenter<NotifStudentAppreciationView>{

    public NotifStudentAppreciationPresenterImpl(NotifStudentAppreciationView pView) {
        super(pView);
    }
    /**
     * Assigned only in initModel, which is declared at the end of the class, and it must have run
     * before notifStudentAppreciation or this field is null.
     */
    private NotifStudentAppreciationModelImpl mNotifStudentAppreciationModel;

    public void notifStudentAppreciation(NotifStudentAppreciationRequest pRequest) {
        // The listener is built with mView, and each override defers to the base handler before it
        // reaches the view.
        mNotifStudentAppreciationModel.notifStudentAppreciation(pRequest, new TransactionListener(mView) {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.notifCallBack(JsonUtils.deserializeWithNull(data, BaseResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.notifError();
            }
        });
    }

    @Override
    public void initModel() {
        mNotifStudentAppreciationModel = new NotifStudentAppreciationModelImpl();
    }
}
