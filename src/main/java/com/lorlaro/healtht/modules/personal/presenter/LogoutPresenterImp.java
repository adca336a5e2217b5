/*
 * Runs logout and the tixing request through a LogoutModelImp built with the view, and reports the
 * results to an ILogoutView. Logout also takes the dialog that started it and dismisses it whether
 * the request succeeds or fails. JsonUtils deserializes the response text into a LogoutResponse or
 * a BaseResponse before it reaches the view.
 */
package com.lorlaro.healtht.modules.personal.presenter;

import android.content.DialogInterface;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.personal.model.LogoutModelImp;
import com.lorlaro.healtht.modules.personal.view.ILogoutView;
import com.lorlaro.healtht.modules.personal.vo.LogoutRequest;
import com.lorlaro.healtht.modules.personal.vo.LogoutResponse;
import com.lorlaro.healtht.modules.personal.vo.TixingRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class LogoutPresenterImp extends BasePresenter<ILogoutView> {

    private LogoutModelImp modelImp;

    public LogoutPresenterImp(ILogoutView v) {
        super(v);
    }

    @Override
    public void initModel() {
        this.modelImp = new LogoutModelImp(mView);
    }


    /**
     * The dialog is final so the anonymous listener can capture it. It must not be null, because
     * both callbacks call dismiss on it.
     */
    public void logout(LogoutRequest request, final DialogInterface dialog) {
        modelImp.logout(request, new TransactionListener(mView) {

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                dialog.dismiss();
                mView.logoutCallBack(JsonUtils.deserialize(content, LogoutResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // On failure the dialog is dismissed before the base failure handling runs, the
                // reverse of the success order.
                dialog.dismiss();
                super.onFailure(e);
                mView.logoutError();
            }
        });
    }

    public void tixing(TixingRequest request) {
        modelImp.setTeacherSign(request, new TransactionListener(mView) {

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.tixingCallBack(JsonUtils.deserialize(content, BaseResponse.class));
            }

            // Only the base listener's failure handling runs here. ILogoutView has no tixing error
            // method, so the view gets no call on this path.
            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
            }
        });
    }

}
