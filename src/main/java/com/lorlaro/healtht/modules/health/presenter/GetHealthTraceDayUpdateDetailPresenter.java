/*
 * Fetches day-update detail. getHealthTraceDayNum forwards a GetHealthTraceDayNumRequest to
 * HealthTraceModel. The listener maps a success string to a GetDayUpdateDetailResponse for the
 * GetDayUpdateDetailView, or maps a NetWorkException to the view's error method. initModel creates
 * the model and must come before the request.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetDayUpdateDetailView;
import com.lorlaro.healtht.modules.health.model.HealthTraceModel;
import com.lorlaro.healtht.modules.health.request.GetHealthTraceDayNumRequest;
import com.lorlaro.healtht.modules.health.response.GetDayUpdateDetailResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHealthTraceDayUpdateDetailPresenter extends BasePresenter<GetDayUpdateDetailView> {
    HealthTraceModel getHealthModel;
    public GetHealthTraceDayUpdateDetailPresenter(GetDayUpdateDetailView mView) {
        super(mView);
    }

    @Override
    public void initModel() {
        getHealthModel = new HealthTraceModel();
    }

    public void getHealthTraceDayNum(GetHealthTraceDayNumRequest request){
        // Uses the no-argument listener constructor, so no view is passed to TransactionListener
        // here.
        getHealthModel.getHealthTraceDayNum(request, new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getDayUpdateDetailCallBack(JsonUtils.deserialize(result, GetDayUpdateDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                // Base failure handling runs first; the view then gets only a signal, not the
                // exception.
                super.onFailure(exception);
                mView.getDayUpdateDetailError();
            }
        });
    }
}
