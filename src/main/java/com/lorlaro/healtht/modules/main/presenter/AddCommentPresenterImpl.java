/*
 * Sends an add-comment request through AddCommentModelImpl and reports the outcome to an
 * AddCommentView. On success the raw response string is parsed into an AddCommentResponse and
 * passed to addCommentCallBack. On failure addCommentCallBackError is called with no error
 * details.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.AddCommentModelImpl;
import com.lorlaro.healtht.modules.main.view.AddCommentView;
import com.lorlaro.healtht.modules.main.vo.AddCommentRequest;
import com.lorlaro.healtht.modules.main.vo.AddCommentResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class AddCommentPresenterImpl extends BasePresenter<AddCommentView> {

    /**
     * Created in initModel, not at declaration; addComment dereferences it, so initModel must have
     * run first or a NullPointerException follows.
     */
    private AddCommentModelImpl addCommentModel;

    @Override
    public void initModel() {
        addCommentModel = new AddCommentModelImpl();
    }

    public void addComment(AddCommentRequest addCommentRequest) {
        // The listener is given the view as a constructor argument, and each override runs the
        // base handler before notifying the view.
        addCommentModel.addComment(addCommentRequest, new TransactionListener(mView){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.addCommentCallBack(JsonUtils.deserialize(result,AddCommentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.addCommentCallBackError();
            }
        });
    }

    public AddCommentPresenterImpl(AddCommentView view) {
        super(view);
    }
}
