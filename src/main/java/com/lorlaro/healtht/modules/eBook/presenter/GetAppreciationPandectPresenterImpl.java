/*
 * Retrieves the appreciation pandect through GetAppreciationPandectModelImpl and reports back to
 * the view in mView. A successful JSON reply becomes a GetAppreciationPandectResponse for
 * getAppreciationPandectCallBack, and a NetWorkException ends in getAppreciationPandectError.
 * initModel has to create the model before any request is sent.
 */
package com.lorlaro.healtht.modules.eBook.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.eBook.model.GetAppreciationPandectModelImpl;
import com.lorlaro.healtht.modules.eBook.view.IGetAppreciationPandectView;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationPandectRequest;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationPandectResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetAppreciationPandectPresenterImpl extends BasePresenter<IGetAppreciationPandectView> {

    public GetAppreciationPandectPresenterImpl(IGetAppreciationPandectView pView) {
        super(pView);
    }

    private GetAppreciationPandectModelImpl mGetAppreciationPandectModel;

    @Override
    public void initModel() {
        mGetAppreciationPandectModel = new GetAppreciationPandectModelImpl();
    }

    public void getAppreciationPandect(GetAppreciationPandectRequest pRequest) {
        // Both overrides first defer to the TransactionListener built with mView and then call the
        // view.
        mGetAppreciationPandectModel.getAppreciationPandect(pRequest, new TransactionListener(mView) {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getAppreciationPandectCallBack(JsonUtils.deserialize(data, GetAppreciationPandectResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The error callback takes no arguments, so the exception's details stop here.
                mView.getAppreciationPandectError();
            }
        });
    }
}
