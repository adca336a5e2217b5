/*
 * Fetches homework pandect data for a view. getHomeworkPandectData sends the request through
 * GetHomeworkPandectModelImpl with a listener bound to the view. The listener turns a successful
 * JSON reply into GetHomeworkPandectResponse for the view's callback, and on failure it calls the
 * view's error callback.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetHomeworkPandectModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetHomeworkPandectView;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkPandectRequest;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkPandectResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHomeworkPandectPresenterImpl extends BasePresenter<IGetHomeworkPandectView> {
    /**
     * Null until initModel runs, so getHomeworkPandectData needs initModel to have been called
     * first.
     */
    private GetHomeworkPandectModelImpl mGetHomeworkPandectModel;

    public GetHomeworkPandectPresenterImpl(IGetHomeworkPandectView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetHomeworkPandectModel = new GetHomeworkPandectModelImpl();
    }

    public void getHomeworkPandectData(GetHomeworkPandectRequest bean) {
        mGetHomeworkPandectModel.getHomeworkPandectData(bean, new TransactionListener(mView) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                mView.getHomeworkPandectCallback(JsonUtils.deserialize(s, GetHomeworkPandectResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // The base failure handling runs before the view's error callback, which receives
                // no exception.
                super.onFailure(e);
                mView.getHomeworkPandectError();
            }
        });
    }
}
