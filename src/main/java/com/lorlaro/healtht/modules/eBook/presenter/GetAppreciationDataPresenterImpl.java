/*
 * Loads appreciation data through GetAppreciationDataModelImpl and forwards it to the view held in
 * mView. The reply arrives as a JSON string, is parsed into GetAppreciationDataResponse and goes
 * to getAppreciationDataCallBack, while a failed request calls getAppreciationDataError instead.
 */
package com.lorlaro.healtht.modules.eBook.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.eBook.model.GetAppreciationDataModelImpl;
import com.lorlaro.healtht.modules.eBook.view.IGetAppreciationDataView;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationDataRequest;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationDataResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetAppreciationDataPresenterImpl extends BasePresenter<IGetAppreciationDataView> {

    public GetAppreciationDataPresenterImpl(IGetAppreciationDataView pView) {
        super(pView);
    }

    private GetAppreciationDataModelImpl mGetAppreciationDataModel;

    @Override
    public void initModel() {
        mGetAppreciationDataModel = new GetAppreciationDataModelImpl();
    }

    public void getAppreciationData(GetAppreciationDataRequest pRequest) {
        // The listener is built with mView, and both overrides call the superclass handler before
        // they touch the view.
        mGetAppreciationDataModel.getAppreciationData(pRequest, new TransactionListener(mView) {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getAppreciationDataCallBack(JsonUtils.deserialize(data, GetAppreciationDataResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Only the fact of failure reaches the view, and the exception itself stays here.
                mView.getAppreciationDataError();
            }
        });
    }
}
