/*
 * Requests information messages for a view. getInformatoin passes the request to the model with a
 * listener built from the view. On success the JSON is parsed with deserializeWithNull into a
 * GetInformationMessageResponse for getInfoMessageCallBack. On failure only the base listener's
 * onFailure runs, and the view gets no callback of its own.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetInformationMessageModelImpl;
import com.lorlaro.healtht.modules.main.view.GetInformationMessageView;
import com.lorlaro.healtht.modules.main.vo.GetInformationMessageRequest;
import com.lorlaro.healtht.modules.main.vo.GetInformationMessageResponse;
import com.lorlaro.healtht.utils.JsonUtils;

/**
 * 获取资讯C端---presenter接口实现类
 */
public class GetInformationMessagePresenterImpl extends BasePresenter<GetInformationMessageView> {

    private GetInformationMessageModelImpl mGetInformationMessageModel;

    public GetInformationMessagePresenterImpl(GetInformationMessageView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetInformationMessageModel = new GetInformationMessageModelImpl();
    }

    public void getInformatoin(GetInformationMessageRequest request) {
        mGetInformationMessageModel.getInformationMessageData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getInfoMessageCallBack(JsonUtils.deserializeWithNull(result, GetInformationMessageResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                // Only the base handling runs here; no view method is called on this path.
                super.onFailure(e);
            }
        });


    }
}
