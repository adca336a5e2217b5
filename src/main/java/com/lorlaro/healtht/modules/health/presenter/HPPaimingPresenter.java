/*
 * Requests the class ranking of health sports scores through GetJinshiRateModel and sends the
 * parsed HPClassRankResponse to the view. The request and view types come from the physicaltest
 * module. Success and failure both end in getHPClassRankCallBack, with null marking a failure.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.model.GetJinshiRateModel;
import com.lorlaro.healtht.modules.physicaltest.view.HPClassRankRequesst;
import com.lorlaro.healtht.modules.physicaltest.view.HPClassView;
import com.lorlaro.healtht.modules.physicaltest.vo.HPClassRankResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class HPPaimingPresenter extends BasePresenter<HPClassView> {

    /**
     * Set in initModel and required by schoolRoomHealthSportsScoreRank.
     */
    GetJinshiRateModel getHealthModel;

    public HPPaimingPresenter(HPClassView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetJinshiRateModel();
    }

    /**
     * The parameter name requesst is passed unchanged to the model method of the same name.
     */
    public void schoolRoomHealthSportsScoreRank(HPClassRankRequesst requesst) {
        getHealthModel.schoolRoomHealthSportsScoreRank(requesst, new TransactionListener() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                mView.getHPClassRankCallBack(JsonUtils.deserialize(response, HPClassRankResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view must treat a null ranking as a failed request.
                mView.getHPClassRankCallBack(null);
            }
        });
    }

}
