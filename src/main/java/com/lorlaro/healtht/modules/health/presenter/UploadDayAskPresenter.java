/*
 * Sends a day-ask upload through DayAskModel and hands the outcome to the bound view. initModel
 * creates the model, and uploadDayAsk passes it the request together with a listener. On success
 * the listener deserializes the reply text into UploadDayAskAnswerResponse for
 * uploadDayaskCallBack. On NetWorkException it calls uploadDayaskError instead. The model field
 * stays null until initModel runs, so initModel must run before uploadDayAsk.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.UploadDayaskView;
import com.lorlaro.healtht.modules.health.model.DayAskModel;
import com.lorlaro.healtht.modules.health.request.UploadDayAskRequest;
import com.lorlaro.healtht.modules.health.response.UploadDayAskAnswerResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class UploadDayAskPresenter extends BasePresenter<UploadDayaskView> {
    DayAskModel dayAskModel;

    public UploadDayAskPresenter(UploadDayaskView uploadDayaskView) {
        super(uploadDayaskView);
    }

    @Override
    public void initModel() {
        dayAskModel = new DayAskModel();
    }

    public void uploadDayAsk(UploadDayAskRequest request){
        dayAskModel.uploadDayAsk(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                // super.onSuccess runs first, so the listener's own handling happens before the
                // view is called.
                super.onSuccess(result);
                mView.uploadDayaskCallBack(JsonUtils.deserialize(result,UploadDayAskAnswerResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.uploadDayaskError();
            }
        });
    }
}
