/*
 * Presenter that queries the health-index list for a school room. It sends the request through
 * GetHealthExponentModel, parses the JSON reply into GetSchoolRoomHealthScoreResponse, and passes
 * it unchanged to getSchoolRoomHealthScoreCallBack. On a network failure it calls
 * getSchoolRoomHealthScoreError. The model must be assigned by initModel before the query runs.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetSchoolRoomHealthScoreView;
import com.lorlaro.healtht.modules.health.model.GetHealthExponentModel;
import com.lorlaro.healtht.modules.health.request.SchoolRoomHealthScoreRequest;
import com.lorlaro.healtht.modules.health.response.GetSchoolRoomHealthScoreResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHealthExponentPresenter extends BasePresenter<GetSchoolRoomHealthScoreView> {
    /**
     * Model for the score query; it stays null until initModel runs.
     */
    GetHealthExponentModel getHealthModel;

    public GetHealthExponentPresenter(GetSchoolRoomHealthScoreView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetHealthExponentModel();
    }

    /**
     * 查询健康指数列表
     */
    public void getSchoolRoomHealthScore(SchoolRoomHealthScoreRequest request) {
        // The base listener sees the raw result first; the parsed object then goes to the view
        // with no further processing.
        getHealthModel.getSchoolRoomHealthScore(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GetSchoolRoomHealthScoreResponse response = JsonUtils.deserialize(result, GetSchoolRoomHealthScoreResponse.class);
                mView.getSchoolRoomHealthScoreCallBack(response);
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                super.onFailure(netWorkException);
                mView.getSchoolRoomHealthScoreError();
            }
        });

    }


}
