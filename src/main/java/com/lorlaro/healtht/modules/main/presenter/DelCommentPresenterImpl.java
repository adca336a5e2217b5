/*
 * Sends a DelCommentRequest through DelCommentModelImpl and relays the reply to a DelCommentView.
 * A successful response string becomes a DelCommentResponse for delCommentCallBack. A failure
 * calls delCommentCallBackError with no details. DelCommentView is imported from the vo package,
 * not the view package the other presenters use.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.DelCommentModelImpl;
import com.lorlaro.healtht.modules.main.vo.DelCommentRequest;
import com.lorlaro.healtht.modules.main.vo.DelCommentResponse;
import com.lorlaro.healtht.modules.main.vo.DelCommentView;
import com.lorlaro.healtht.utils.JsonUtils;

public class DelCommentPresenterImpl extends BasePresenter<DelCommentView> {

    /**
     * Assigned in initModel; delComment dereferences it.
     */
    private DelCommentModelImpl delCommentModel;


    @Override
    public void initModel() {
        delCommentModel = new DelCommentModelImpl();
    }

    public DelCommentPresenterImpl(DelCommentView view) {
        super(view);
    }

    public void delComment(DelCommentRequest delCommentRequest){
        // The listener receives the view as a constructor argument, and both overrides run the
        // base handler first.
        delCommentModel.delComment(delCommentRequest, new TransactionListener(mView){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.delCommentCallBack(JsonUtils.deserialize(result,DelCommentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.delCommentCallBackError();
            }
        });

    }
}
