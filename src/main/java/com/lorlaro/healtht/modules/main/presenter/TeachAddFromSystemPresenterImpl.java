/*
 * Adds review content chosen from the system. teachContent passes the request to
 * TeachAddFromSysModelImpl.teachAddFromSystem. On success the reply is parsed into
 * CallbackBaseResponse and passed to getTeachAddFromSystemCallback, and on a NetWorkException
 * getTeachAddFromSystemError is called. initModel must precede teachContent, because it creates
 * the model.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.TeachAddFromSysModelImpl;
import com.lorlaro.healtht.modules.main.view.ITeachAddFromSystemView;
import com.lorlaro.healtht.modules.main.vo.TeachAddFromSystemRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class TeachAddFromSystemPresenterImpl extends BasePresenter<ITeachAddFromSystemView> {

    /**
     * Stays null until initModel runs, and teachContent dereferences it without a check.
     */
    private TeachAddFromSysModelImpl teachAddFromSysModel;

    public TeachAddFromSystemPresenterImpl(ITeachAddFromSystemView view) {
        super(view);
    }

    @Override
    public void initModel() {
        teachAddFromSysModel = new TeachAddFromSysModelImpl();
    }

    /**
     * 从系统添加讲评内容
     */
    public void teachContent(TeachAddFromSystemRequest request) {
        teachAddFromSysModel.teachAddFromSystem(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The generic CallbackBaseResponse is used rather than a request-specific type, so
                // the view receives only what that base type carries.
                mView.getTeachAddFromSystemCallback(
                        JsonUtils.deserialize(data, CallbackBaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getTeachAddFromSystemError();
            }
        });
    }
}
