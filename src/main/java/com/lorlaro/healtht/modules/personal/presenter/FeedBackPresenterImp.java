/*
 * Submits feedback from the feedback screen and reports the outcome as a BaseResponse parsed from
 * the server's JSON. The model is built with the view, and the listener also receives the view.
 */
package com.lorlaro.healtht.modules.personal.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.personal.model.FeedBackModelImp;
import com.lorlaro.healtht.modules.personal.view.IFeedBackView;
import com.lorlaro.healtht.modules.personal.vo.FeedBackRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class FeedBackPresenterImp extends BasePresenter<IFeedBackView> {

    private FeedBackModelImp modelImp;

    public FeedBackPresenterImp(IFeedBackView iView) {
        super(iView);
    }

    @Override
    public void initModel() {
        // The same view object goes both to the model here and, below, to the listener.
        modelImp = new FeedBackModelImp(mView);
    }

    public void feedBack(FeedBackRequest request) {
        modelImp.feedBack(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // The reply is parsed as the generic BaseResponse, since no feedback-specific
                // response type is used.
                mView.feedBackCallBack(JsonUtils.deserialize(content, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // Failure goes only to the base listener; the view gets no feedBackCallBack in
                // this case.
                super.onFailure(e);
            }
        });
    }
}
