/*
 * Marks a Jizhuxunlian training as complete. The request goes through
 * JizhuxunlianModel.studentHealthTrainComplete, and the outcome is handed to
 * JIzhuxunlianCompleteView. The reply is parsed only as the generic BaseResponse, so the view gets
 * that class's fields and nothing specific to completion.
 */
package com.lorlaro.healtht.modules.physicaltest.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.view.JIzhuxunlianCompleteView;
import com.lorlaro.healtht.modules.physicaltest.model.JizhuxunlianModel;
import com.lorlaro.healtht.modules.physicaltest.vo.JizhuxunllianCompleteRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class JizhuxunllianCompletePresenter extends BasePresenter<JIzhuxunlianCompleteView> {

    /**
     * Package-private, and null until initModel runs.
     */
    JizhuxunlianModel jizhuxunlianModel;

    public JizhuxunllianCompletePresenter(JIzhuxunlianCompleteView view) {
        super(view);
    }

    @Override
    public void initModel() {
        jizhuxunlianModel = new JizhuxunlianModel();
    }

    public void studentHealthTrainComplete(JizhuxunllianCompleteRequest request){

        jizhuxunlianModel.studentHealthTrainComplete(request, new TransactionListener() {
            @Override
            public void onSuccess(String transaction) {
                super.onSuccess(transaction);


                mView.getJizhuXunlianComplete(JsonUtils.deserialize(transaction,BaseResponse.class));

            }

            @Override
            public void onFailure(NetWorkException networkException) {
                super.onFailure(networkException);
                // The failure reaches the view without the exception.
                mView.getJizhuXunlianCompleteError();
            }
        });

    }
}
