/*
 * Starts a review session. teachShare forwards the StartTeachRequest to
 * StartTeachModelImpl.teachingStart. A successful reply is parsed into the generic
 * CallbackBaseResponse for getStartTeachCallback, and a NetWorkException calls getStartTeachError.
 * initModel has to run first, since it is the only place the model is set.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.StartTeachModelImpl;
import com.lorlaro.healtht.modules.main.view.IStartTeachView;
import com.lorlaro.healtht.modules.main.vo.StartTeachRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class StartTeachPresenterImpl extends BasePresenter<IStartTeachView> {

    /**
     * Assigned only in initModel; until then teachShare fails with a null reference.
     */
    private StartTeachModelImpl startTeachModel;

    public StartTeachPresenterImpl(IStartTeachView view) {
        super(view);
    }

    @Override
    public void initModel() {
        startTeachModel = new StartTeachModelImpl();
    }

    /**
     * 启动讲评
     */
    public void teachShare(StartTeachRequest request) {
        startTeachModel.teachingStart(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The reply is parsed into the shared CallbackBaseResponse, so the view sees only
                // the fields that type exposes.
                mView.getStartTeachCallback(JsonUtils.deserialize(data, CallbackBaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getStartTeachError();
            }
        });

    }
}
