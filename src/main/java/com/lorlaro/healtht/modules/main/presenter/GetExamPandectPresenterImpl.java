/*
 * Fetches exam pandect data for a view. getExamPandectData passes the request to
 * GetExamPandectModelImpl with a listener bound to the view. A successful JSON reply becomes a
 * GetExamPandectResponse for the view's callback, and a failure triggers the view's error
 * callback.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetExamPandectModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetExamPandectView;
import com.lorlaro.healtht.modules.main.vo.GetExamPandectRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamPandectResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetExamPandectPresenterImpl extends BasePresenter<IGetExamPandectView> {
    /**
     * Stays null until initModel assigns it, so initModel must run before getExamPandectData.
     */
    private GetExamPandectModelImpl mGetExamPandectModel;

    public GetExamPandectPresenterImpl(IGetExamPandectView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetExamPandectModel = new GetExamPandectModelImpl();
    }

    public void getExamPandectData(GetExamPandectRequest bean) {
        mGetExamPandectModel.getExamPandectData(bean, new TransactionListener(mView) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                mView.getExamPandectCallback(JsonUtils.deserialize(s, GetExamPandectResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // The base handler sees the exception first, and the view's error callback is then
                // called without it, so the view gets no failure details.
                super.onFailure(e);
                mView.getExamPandectError();
            }
        });
    }
}
