/*
 * Registers a new account. initModel creates a RegisterModelImpl tied to the view, and register
 * sends a RegisterRequest with a view-bound listener. The listener parses a successful reply into
 * a RegisteResponse for registerCallBack, or calls registerError on failure.
 */
package com.lorlaro.healtht.modules.login.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.login.model.RegisterModelImpl;
import com.lorlaro.healtht.modules.login.view.IRegisteView;
import com.lorlaro.healtht.modules.login.vo.RegisteResponse;
import com.lorlaro.healtht.modules.login.vo.RegisterRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class RegistePresenterImpl extends BasePresenter<IRegisteView> {
    public RegistePresenterImpl(IRegisteView baseView) {
        super(baseView);
    }

    /**
     * Set in initModel only, so register needs initModel to have run first.
     */
    RegisterModelImpl registerModel;
    @Override
    public void initModel() {
        registerModel = new RegisterModelImpl(mView);
    }
    public void register(RegisterRequest request){
        registerModel.register(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Parsed with the shared JsonUtils into RegisteResponse, the same way the
                // bind-phone and forget presenters parse their replies.
                mView.registerCallBack(JsonUtils.deserialize(data,RegisteResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.registerError();
            }
        });
    }
}
