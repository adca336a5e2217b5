/*
 * Handles the forgotten-password reset. initModel builds a ForgetModelImpl that is given the view,
 * and forget sends a ForgetPswRequest through it. The listener is also built with the view; it
 * runs its base handling first, then delivers the parsed ForgetPswResponse or signals forgetError.
 */
package com.lorlaro.healtht.modules.login.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.login.model.ForgetModelImpl;
import com.lorlaro.healtht.modules.login.view.ForgetPswView;
import com.lorlaro.healtht.modules.login.vo.ForgetPswRequest;
import com.lorlaro.healtht.modules.login.vo.ForgetPswResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class ForgetPresenterImpl extends BasePresenter<ForgetPswView> {
    public ForgetPresenterImpl(ForgetPswView baseView) {
        super(baseView);
    }

    /**
     * Null until initModel runs, so calling forget earlier would throw a NullPointerException.
     */
    ForgetModelImpl forgetModel;
    @Override
    public void initModel() {
        forgetModel = new ForgetModelImpl(mView);
    }
    public void forget(ForgetPswRequest request){
        forgetModel.forget(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The shared success handling runs before parsing, so the view sees the response
                // only after it.
                super.onSuccess(data);
                mView.forgetCallback(JsonUtils.deserialize(data,ForgetPswResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.forgetError();
            }
        });
    }
}
