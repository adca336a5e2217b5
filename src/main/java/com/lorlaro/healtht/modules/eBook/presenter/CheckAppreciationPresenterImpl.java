/*
 * Fetches an appreciation check result through CheckAppreciationModelImpl and reports it to the
 * inherited view mView, as parsed JSON on success or as a bare error call on failure. initModel
 * must run before checkAppreciation, since the model field starts out null.
 */
package com.lorlaro.healtht.modules.eBook.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.eBook.model.CheckAppreciationModelImpl;
import com.lorlaro.healtht.modules.eBook.view.ICheckAppreciationView;
import com.lorlaro.healtht.modules.eBook.vo.CheckAppreciationRequest;
import com.lorlaro.healtht.modules.eBook.vo.CheckAppreciationResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class CheckAppreciationPresenterImpl extends BasePresenter<ICheckAppreciationView> {

    public  CheckAppreciationPresenterImpl(ICheckAppreciationView pView) {
        super(pView);
    }

    private CheckAppreciationModelImpl mCheckAppreciationModel;

    @Override
    public void initModel() {
        mCheckAppreciationModel = new CheckAppreciationModelImpl();
    }

    public void checkAppreciation(CheckAppreciationRequest pRequest) {
        // Each override lets the base TransactionListener handle the event first and then notifies
        // the view.
        mCheckAppreciationModel.checkAppreciation(pRequest, new TransactionListener(mView) {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.checkAppreciationCallBack(JsonUtils.deserialize(data, CheckAppreciationResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The NetWorkException is not passed on, so the view learns only that the request
                // failed.
                mView.checkAppreciationError();
            }
        });
    }
}
