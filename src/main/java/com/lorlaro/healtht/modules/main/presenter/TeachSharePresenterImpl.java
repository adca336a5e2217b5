/*
 * Shares a review through TeachShareModelImpl and reports the outcome to the view. A successful
 * reply is parsed into CallbackBaseResponse for getTeachShareCallback. A NetWorkException calls
 * getTeachShareError. initModel must run before teachShare, since the model field is null until
 * then.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.TeachShareModelImpl;
import com.lorlaro.healtht.modules.main.view.ITeachShareView;
import com.lorlaro.healtht.modules.main.vo.TeachShareRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class TeachSharePresenterImpl extends BasePresenter<ITeachShareView> {

    /**
     * Set only by initModel; teachShare relies on it being non-null.
     */
    private TeachShareModelImpl shareModel;

    public TeachSharePresenterImpl(ITeachShareView view) {
        super(view);
    }

    @Override
    public void initModel() {
        shareModel = new TeachShareModelImpl();
    }

    /**
     * 讲评分享
     */
    public void teachShare(TeachShareRequest request) {
        shareModel.teachShare(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The base onSuccess is called before the parsed CallbackBaseResponse is handed to
                // the view.
                mView.getTeachShareCallback(JsonUtils.deserialize(data, CallbackBaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getTeachShareError();
            }
        });
    }
}
