/*
 * Fetches e-book home data through GetEBookHomeDataModelImpl and passes it to the view in mView.
 * The call takes no request object. A JSON reply becomes a GetEBookHomeDataResponse for
 * getEBookHomeDataCallBack, and a failure calls getEBookHomeDataError.
 */
package com.lorlaro.healtht.modules.eBook.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.eBook.model.GetEBookHomeDataModelImpl;
import com.lorlaro.healtht.modules.eBook.view.IGetEBookHomeDataView;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookHomeDataResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetEBookHomeDataPresenterImpl extends BasePresenter<IGetEBookHomeDataView> {

    public GetEBookHomeDataPresenterImpl(IGetEBookHomeDataView pView) {
        super(pView);
    }

    private GetEBookHomeDataModelImpl mGetBookModel;

    @Override
    public void initModel() {
        mGetBookModel = new GetEBookHomeDataModelImpl();
    }

    /**
     * Needs no parameters, but initModel must already have created the model.
     */
    public void getEBookHomeData() {
        mGetBookModel.getEBookHomeData(new TransactionListener(mView) {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The base listener sees the raw string first, and then it is parsed for the view.
                mView.getEBookHomeDataCallBack(JsonUtils.deserialize(data, GetEBookHomeDataResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getEBookHomeDataError();
            }
        });
    }
}
