/*
 * Sends a layout-appreciation request through LayoutAppreciationModelImpl and reports the outcome
 * to the view in mView. No dedicated response type is used: the reply is parsed as a plain
 * BaseResponse, and failures call layoutAppreciationError. initModel has to create the model
 * before layoutAppreciation is called.
 */
package com.lorlaro.healtht.modules.eBook.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.eBook.model.LayoutAppreciationModelImpl;
import com.lorlaro.healtht.modules.eBook.view.ILayoutAppreciationView;
import com.lorlaro.healtht.modules.eBook.vo.LayoutAppreciationRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class LayoutAppreciationPresenterImpl extends BasePresenter<ILayoutAppreciationView> {

    public LayoutAppreciationPresenterImpl(ILayoutAppreciationView pView) {
        super(pView);
    }

    private LayoutAppreciationModelImpl mLayoutAppreciationModel;

    @Override
    public void initModel() {
        mLayoutAppreciationModel = new LayoutAppreciationModelImpl();
    }

    public void layoutAppreciation(LayoutAppreciationRequest pRequest) {
        // Each override runs the base TransactionListener handling, built with mView, before it
        // calls the view.
        mLayoutAppreciationModel.layoutAppreciation(pRequest, new TransactionListener(mView) {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.layoutAppreciationCallBack(JsonUtils.deserialize(data, BaseResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is dropped here, and the view receives no details.
                mView.layoutAppreciationError();
            }
        });
    }
}
