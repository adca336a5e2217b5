/*
 * Submits a SaveInfoRequest through a SaveInfoModelImp built with the view. The reply,
 * deserialized into a BaseResponse, is passed to ISaveInfoView.saveInfoCallBack. modelImp must be
 * set by initModel before saveInfo is called.
 */
package com.lorlaro.healtht.modules.personal.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.personal.model.SaveInfoModelImp;
import com.lorlaro.healtht.modules.personal.view.ISaveInfoView;
import com.lorlaro.healtht.modules.personal.vo.SaveInfoRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class SaveInfoPresenterImp extends BasePresenter<ISaveInfoView> {

    private SaveInfoModelImp modelImp;

    public SaveInfoPresenterImp(ISaveInfoView v) {
        super(v);
    }

    @Override
    public void initModel() {
        this.modelImp = new SaveInfoModelImp(mView);
    }

    public void saveInfo(SaveInfoRequest request) {
        modelImp.saveInfo(request, new TransactionListener(mView) {

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.saveInfoCallBack(JsonUtils.deserialize(content, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // Failure runs only the base listener's handling. ISaveInfoView declares no error
                // method, so the view gets no call on this path.
                super.onFailure(e);
            }
        });
    }
}
