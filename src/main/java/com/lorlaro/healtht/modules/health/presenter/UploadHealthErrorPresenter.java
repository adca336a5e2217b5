/*
 * Reports a health error through UploadHealthErrorModel and passes the result to the bound view.
 * initModel creates the model, and uploadHealthError sends the request with a listener. On success
 * the listener maps the reply through JsonUtils into a CallbackBaseResponse for
 * uploadHealthErrorCallBack. On NetWorkException it calls uploadHealthError on the view, without
 * details.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.UploadHealthErrorView;
import com.lorlaro.healtht.modules.health.model.UploadHealthErrorModel;
import com.lorlaro.healtht.modules.health.request.UploadHealthErrorResquest;
import com.lorlaro.healtht.utils.JsonUtils;

public class UploadHealthErrorPresenter extends BasePresenter<UploadHealthErrorView> {

    /**
     * Null until initModel assigns it, and uploadHealthError uses it directly.
     */
    UploadHealthErrorModel getHealthModel;

    public UploadHealthErrorPresenter(UploadHealthErrorView uploadHealthErrorView) {
        super(uploadHealthErrorView);
    }

    @Override
    public void initModel() {
        getHealthModel = new UploadHealthErrorModel();
    }

    public void uploadHealthError(UploadHealthErrorResquest resquest) {
        getHealthModel.uploadHealthError(resquest,
                new TransactionListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        mView.uploadHealthErrorCallBack(JsonUtils.deserialize(result, CallbackBaseResponse.class));
                    }

                    @Override
                    public void onFailure(NetWorkException e) {
                        super.onFailure(e);
                        // The exception is not passed on, so the view only learns that the call
                        // failed.
                        mView.uploadHealthError();
                    }
                });
    }

}
