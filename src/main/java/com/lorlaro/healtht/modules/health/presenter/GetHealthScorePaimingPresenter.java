/*
 * Fetches a school-room health score ranking. schoolRoomHealthScoreRank passes a
 * GetSchoolRoomHealthScoreRankRequest to a GetJinshiRateModel, and the listener either turns the
 * reply into a GetHealthScoreResponse for the GetHealthScoreView or calls the view's error hook.
 * initModel must have run first, since it is the only place the model is created.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetHealthScoreView;
import com.lorlaro.healtht.modules.health.model.GetJinshiRateModel;
import com.lorlaro.healtht.modules.health.request.GetSchoolRoomHealthScoreRankRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthScoreResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHealthScorePaimingPresenter extends BasePresenter<GetHealthScoreView> {
    GetJinshiRateModel getHealthModel;
    public GetHealthScorePaimingPresenter(GetHealthScoreView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetJinshiRateModel();
    }

    public void schoolRoomHealthScoreRank(GetSchoolRoomHealthScoreRankRequest request){
        // Built with the no-argument TransactionListener constructor, so unlike the listeners that
        // take mView, this one is given no view reference.
        getHealthModel.schoolRoomHealthScoreRank(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getHealthScoreCallBack(JsonUtils.deserialize(result, GetHealthScoreResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getHealthScoreError();
            }
        });
    }
}
