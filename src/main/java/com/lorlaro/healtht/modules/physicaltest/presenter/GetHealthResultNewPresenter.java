/*
 * Loads the newer health result list for an IGetHealthResultView. A GetHealthListRequest is passed
 * to GetHealthModel, and the listener's outcome becomes a view callback. On success, the raw JSON
 * string is deserialized into GetHealthResultNewResponse. On failure, the view gets only an error
 * call with no arguments.
 */
package com.lorlaro.healtht.modules.physicaltest.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.model.GetHealthModel;
import com.lorlaro.healtht.modules.health.request.GetHealthListRequest;
import com.lorlaro.healtht.modules.physicaltest.view.IGetHealthResultView;
import com.lorlaro.healtht.modules.physicaltest.vo.GetHealthResultNewResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHealthResultNewPresenter extends BasePresenter<IGetHealthResultView> {

    /**
     * Stays null until initModel assigns it, so getHealthNewResult must not run before then.
     */
    GetHealthModel getHealthModel;

    public GetHealthResultNewPresenter(IGetHealthResultView view) {
        super(view);
    }

    @Override
    public void initModel() {

        getHealthModel = new GetHealthModel();

    }

    public void getHealthNewResult(GetHealthListRequest request){

        getHealthModel.getHealthResultNewList(request, new TransactionListener() {
            @Override
            public void onSuccess(String transaction) {
                super.onSuccess(transaction);

                mView.getHealthResultNewCallBack(JsonUtils.deserialize(transaction,GetHealthResultNewResponse.class));
            }

            @Override
            public void onFailure(NetWorkException networkException) {
                super.onFailure(networkException);

                // The exception is not passed on, so the view learns only that the call failed.
                mView.getHealthResultNewError();
            }
        });

    }
}
