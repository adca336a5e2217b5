/*
 * Requests appreciation content through GetAppreciationContentModelImpl and passes the result to
 * the inherited view, either as a GetAppreciationContentResponse parsed from the JSON reply or as
 * an error call with no details. The model is created in initModel, which has to run before
 * getAppreciationContent.
 */
package com.lorlaro.healtht.modules.eBook.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.eBook.model.GetAppreciationContentModelImpl;
import com.lorlaro.healtht.modules.eBook.view.IGetAppreciationContentView;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationContentRequest;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationContentResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetAppreciationContentPresenterImpl extends BasePresenter<IGetAppreciationContentView> {

    public GetAppreciationContentPresenterImpl(IGetAppreciationContentView pView) {
        super(pView);
    }

    /**
     * Stays null until initModel assigns it, and the presenter owns this single instance.
     */
    private GetAppreciationContentModelImpl mGetAppreciationContentModel;

    @Override
    public void initModel() {
        mGetAppreciationContentModel = new GetAppreciationContentModelImpl();
    }

    public void getAppreciationContent(GetAppreciationContentRequest pRequest) {
        mGetAppreciationContentModel.getAppreciationContent(pRequest, new TransactionListener(mView) {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The base listener's onSuccess runs before this, and deserialize turns the raw
                // JSON string into the response type the view expects.
                mView.getAppreciationContentCallBack(JsonUtils.deserialize(data, GetAppreciationContentResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getAppreciationContentError();
            }
        });
    }
}
