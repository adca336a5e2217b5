/*
 * Loads e-book data through GetEBookDataModelImpl and sends the result to the view held in mView.
 * The view receives a GetEBookDataResponse parsed from JSON, or getEBookDataError when the request
 * fails. initModel must run first to create the model.
 */
package com.lorlaro.healtht.modules.eBook.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.eBook.model.GetEBookDataModelImpl;
import com.lorlaro.healtht.modules.eBook.view.IGetEBookDataView;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookDataRequest;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookDataResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetEBookDataPresenterImpl extends BasePresenter<IGetEBookDataView> {

    public GetEBookDataPresenterImpl(IGetEBookDataView pView) {
        super(pView);
    }

    /**
     * Holds the GetEBookDataModelImpl created in initModel and is null before that.
     */
    private GetEBookDataModelImpl mGetBookModel;

    @Override
    public void initModel() {
        mGetBookModel = new GetEBookDataModelImpl();
    }

    public void getEBookData(GetEBookDataRequest pRequest) {
        // The base listener, built with mView, handles each event before the override calls the
        // view.
        mGetBookModel.getEBookData(pRequest, new TransactionListener(mView) {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getEBookDataCallBack(JsonUtils.deserialize(data, GetEBookDataResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getEBookDataError();
            }
        });
    }
}
