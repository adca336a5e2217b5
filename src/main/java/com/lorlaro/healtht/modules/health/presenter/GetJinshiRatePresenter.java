/*
 * Fetches the school-room Jinshi rate ranking. schoolRoomJinshiRateRank asks GetJinshiRateModel
 * for the data without a request object and gives a GetSchoolRoomJinshiRateRankResponse to the
 * GetSchoolRoomJinshiRateRankView, or calls its error hook on failure. initModel must run first.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetSchoolRoomJinshiRateRankView;
import com.lorlaro.healtht.modules.health.model.GetJinshiRateModel;
import com.lorlaro.healtht.modules.health.response.GetSchoolRoomJinshiRateRankResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetJinshiRatePresenter extends BasePresenter<GetSchoolRoomJinshiRateRankView> {
    /**
     * GetHealthScorePaimingPresenter also uses this model class, and each presenter creates its
     * own instance in initModel.
     */
    GetJinshiRateModel getHealthModel;
    public GetJinshiRatePresenter(GetSchoolRoomJinshiRateRankView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetJinshiRateModel();
    }

    public void schoolRoomJinshiRateRank(){
        getHealthModel.schoolRoomJinshiRateRank(new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getJinshiRateCallBack(JsonUtils.deserialize(result, GetSchoolRoomJinshiRateRankResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                // Only the fact of failure reaches the view; the exception stays here.
                mView.getJinshiRateError();
            }
        });
    }
}
