/*
 * Sends a password change through ModPswModelImp and reports to an IModPswView. The response text
 * becomes a BaseResponse for modPswCallBack, and a NetWorkException leads to modPswError after the
 * base listener's own handling. initModel creates the model with the view, and it must exist
 * before modPsw is called.
 */
package com.lorlaro.healtht.modules.personal.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.personal.model.ModPswModelImp;
import com.lorlaro.healtht.modules.personal.view.IModPswView;
import com.lorlaro.healtht.modules.personal.vo.ModPswRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class ModPswPresenterImp extends BasePresenter<IModPswView> {

    private ModPswModelImp modelImp;

    public ModPswPresenterImp(IModPswView v) {
        super(v);
    }

    @Override
    public void initModel() {
        this.modelImp = new ModPswModelImp(mView);
    }

    public void modPsw(ModPswRequest request) {
        // The view is also passed to the TransactionListener constructor.
        modelImp.modPsw(request, new TransactionListener(mView) {

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.modPswCallBack(JsonUtils.deserialize(content, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.modPswError();
            }
        });
    }
}
