/*
 * Binds a phone number to the account through the model that initModel creates. bindPhone hands
 * the request to that model with a listener. On success the listener parses the reply string as a
 * BindPhoneResponse and passes it to the view, and on failure it calls bindPhoneError. Unlike the
 * forget, register and verification presenters, this listener is built without the view.
 */
package com.lorlaro.healtht.modules.login.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.login.model.BindPhoneModelImpl;
import com.lorlaro.healtht.modules.login.view.BindPhoneView;
import com.lorlaro.healtht.modules.login.vo.BindPhoneRequest;
import com.lorlaro.healtht.modules.login.vo.BindPhoneResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class BindPhonePresenterImpl extends BasePresenter<BindPhoneView> {
    public BindPhonePresenterImpl(BindPhoneView baseView) {
        super(baseView);
    }

    /**
     * Assigned only in initModel, and bindPhone dereferences it, so initModel must run before the
     * first bind request.
     */
    BindPhoneModelImpl filtrateConfModelImpl;
    @Override
    public void initModel() {
        filtrateConfModelImpl = new BindPhoneModelImpl();
    }
    public void bindPhone(BindPhoneRequest request){
        filtrateConfModelImpl.bindPhone(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.bindPhoneCallback(JsonUtils.deserialize(data, BindPhoneResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.bindPhoneError();
            }
        });
    }
}
