/*
 * Presenter that loads a health list. It sends the request through GetHealthModel, parses the JSON
 * reply into GetHealthListResponse, and hands it unchanged to getHealthListCallBack. On a network
 * failure it calls getHealthListError. The model is assigned only in initModel, which must run
 * before getHealthInfo.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetHealthListView;
import com.lorlaro.healtht.modules.health.model.GetHealthModel;
import com.lorlaro.healtht.modules.health.request.GetHealthListRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthListResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHealthListPresenter extends BasePresenter<GetHealthListView> {
    /**
     * Model for the list request; it stays null until initModel runs.
     */
    GetHealthModel getHealthModel;

    public GetHealthListPresenter(GetHealthListView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetHealthModel();
    }


    public void getHealthInfo(GetHealthListRequest request) {

        // The listener gets the view so the base handling can work with it before and after the
        // parse.
        getHealthModel.getHealthList(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GetHealthListResponse response = JsonUtils.deserialize(result, GetHealthListResponse.class);
                mView.getHealthListCallBack(response);
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                super.onFailure(netWorkException);
                mView.getHealthListError();
            }
        });

    }

}
