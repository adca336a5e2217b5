/*
 * Fetches appreciation detail through GetAppreciationDetailModelImpl and delivers it to the view
 * in mView. The view gets either a GetAppreciationDetailResponse parsed from the JSON reply or a
 * call to getAppreciationDetailError.
 */
package com.lorlaro.healtht.modules.eBook.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.eBook.model.GetAppreciationDetailModelImpl;
import com.lorlaro.healtht.modules.eBook.view.IGetAppreciationDetailView;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationDetailRequest;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationDetailResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetAppreciationDetailPresenterImpl extends BasePresenter<IGetAppreciationDetailView> {

    public GetAppreciationDetailPresenterImpl(IGetAppreciationDetailView pView) {
        super(pView);
    }

    /**
     * Created by initModel, so calling getAppreciationDetail before that would dereference null.
     */
    private GetAppreciationDetailModelImpl mGetAppreciationDetailModel;

    @Override
    public void initModel() {
        mGetAppreciationDetailModel = new GetAppreciationDetailModelImpl();
    }

    public void getAppreciationDetail(GetAppreciationDetailRequest pRequest) {
        // The request object goes to the model unchanged, and the presenter reacts only through
        // the callbacks below.
        mGetAppreciationDetailModel.getAppreciationDetail(pRequest, new TransactionListener(mView) {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Parsing happens in the presenter, after the base handler has seen the raw
                // string.
                mView.getAppreciationDetailCallBack(JsonUtils.deserialize(data, GetAppreciationDetailResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getAppreciationDetailError();
            }
        });
    }
}
