/*
 * Saves homework through SaveHomeWorkModelImpl and reports to SaveHomeWorkView. A reply is parsed
 * with deserializeWithNull into SaveHomeWorkResponse for saveHomeWorkCallBack, and a network
 * failure calls saveHomeWorkError after the base handler.
 */
package com.lorlaro.healtht.modules.practice.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.practice.model.SaveHomeWorkModelImpl;
import com.lorlaro.healtht.modules.practice.view.SaveHomeWorkView;
import com.lorlaro.healtht.modules.practice.vo.SaveHomeWorkRequest;
import com.lorlaro.healtht.modules.practice.vo.response.SaveHomeWorkResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class SaveHomeWorkPresenterImpl extends BasePresenter<SaveHomeWorkView> {

    /**
     * Null until initModel runs, which saveHomeWork relies on.
     */
    private SaveHomeWorkModelImpl saveHomeWorkModel;

    public SaveHomeWorkPresenterImpl(SaveHomeWorkView view) {
        super(view);
    }

    public void saveHomeWork(SaveHomeWorkRequest request){
        // This listener is built without a view argument, unlike the ones in the practice-loading
        // presenters.
        saveHomeWorkModel.saveHomeWork(request, new TransactionListener() {
            @Override
            public void onSuccess(String request) {
                super.onSuccess(request);
                // The base onSuccess runs before the view is told.
                mView.saveHomeWorkCallBack(JsonUtils.deserializeWithNull(request,SaveHomeWorkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.saveHomeWorkError();
            }
        });
    }

    @Override
    public void initModel() {
        saveHomeWorkModel=new SaveHomeWorkModelImpl();
    }
}
