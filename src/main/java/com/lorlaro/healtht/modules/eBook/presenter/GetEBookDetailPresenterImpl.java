/*
 * Loads two kinds of detail through one GetEBookDetailModelImpl, e-book detail and auxiliary book
 * detail, and both take a GetEBookDetailRequest. Each reply is parsed with
 * JsonUtils.deserializeWithNull into its own response type and sent to a matching view callback,
 * and each failure goes to a matching error callback. The two request methods share the model
 * created by initModel, which must run before either is called.
 */
package com.lorlaro.healtht.modules.eBook.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.eBook.model.GetEBookDetailModelImpl;
import com.lorlaro.healtht.modules.eBook.view.GetEBookDetailView;
import com.lorlaro.healtht.modules.eBook.vo.GetAuxiliaryBookDetailResponse;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookDetailRequest;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookDetailResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetEBookDetailPresenterImpl extends BasePresenter<GetEBookDetailView> {

    public GetEBookDetailPresenterImpl(GetEBookDetailView pView) {
        super(pView);
    }


    private GetEBookDetailModelImpl mGetBookModel;

    @Override
    public void initModel() {
        mGetBookModel = new GetEBookDetailModelImpl();
    }

    public void getEBookDetail(GetEBookDetailRequest pRequest) {
        // The listener is built without passing mView, and the view is reached only through the
        // overrides below.
        mGetBookModel.GetEBookDetailList(pRequest, new TransactionListener() {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.GetEBookDetailCallBack(JsonUtils.deserializeWithNull(data, GetEBookDetailResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.GetEBookDetailError();
            }
        });
    }
    public void getAuxiliaryDetail(GetEBookDetailRequest pRequest) {
        // This takes the same request type as getEBookDetail but uses the model's auxiliary call
        // and yields a GetAuxiliaryBookDetailResponse on success.
        mGetBookModel.GetAuxiliaryDetailList(pRequest, new TransactionListener() {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.GetAuxiliaryBookDetailCallBack(JsonUtils.deserializeWithNull(data, GetAuxiliaryBookDetailResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.GetAuxiliaryBookDetailError();
            }
        });
    }
}
