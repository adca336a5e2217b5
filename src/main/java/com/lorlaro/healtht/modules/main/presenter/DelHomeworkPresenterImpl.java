/*
 * Sends a delete-homework request and tells the view whether it succeeded. The model is created in
 * initModel and used by delHomework, so that order of calls is required. A successful reply is
 * parsed into the shared CallbackBaseResponse and passed to delSuccess, while a NetWorkException
 * leads to delFailure.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.DelHomeworkModelImpl;
import com.lorlaro.healtht.modules.main.view.DelHomeworkView;
import com.lorlaro.healtht.modules.main.vo.DelHomeworkRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class DelHomeworkPresenterImpl extends BasePresenter<DelHomeworkView> {

    private DelHomeworkModelImpl mDelHomeworkModel;
    public DelHomeworkPresenterImpl(DelHomeworkView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mDelHomeworkModel = new DelHomeworkModelImpl();
    }

    public void delHomework(DelHomeworkRequest request) {
        mDelHomeworkModel.delHomeworkData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The reply is parsed into the common CallbackBaseResponse type rather than into a
                // delete-specific response class.
                mView.delSuccess(JsonUtils.deserializeWithNull(result, CallbackBaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.delFailure();
            }
        });
    }
}
