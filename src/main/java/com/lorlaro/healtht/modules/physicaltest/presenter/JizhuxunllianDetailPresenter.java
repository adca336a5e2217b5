/*
 * Handles the detail and start steps of a Jizhuxunlian training for JIzhuxunlianDetailView, with
 * both steps going through one JizhuxunlianModel. Both take the same JizhuXunlianDetailRequest but
 * are parsed into different response classes from the main module's vo package. Each step has its
 * own success and error callback. Completion is handled in JizhuxunllianCompletePresenter, which
 * creates its own instance of the same model class.
 */
package com.lorlaro.healtht.modules.physicaltest.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.view.JIzhuxunlianDetailView;
import com.lorlaro.healtht.modules.main.vo.JizhuXunlianDetailResponse;
import com.lorlaro.healtht.modules.main.vo.JizhuXunlianStartResponse;
import com.lorlaro.healtht.modules.physicaltest.model.JizhuxunlianModel;
import com.lorlaro.healtht.modules.physicaltest.vo.JizhuXunlianDetailRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class JizhuxunllianDetailPresenter extends BasePresenter<JIzhuxunlianDetailView> {

    /**
     * Null until initModel runs. Both request methods share it.
     */
    JizhuxunlianModel jizhuxunlianModel;

    public JizhuxunllianDetailPresenter(JIzhuxunlianDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {

        jizhuxunlianModel = new JizhuxunlianModel();
    }

    public void studentHealthTrainDetail(JizhuXunlianDetailRequest request){

        jizhuxunlianModel.studentHealthTrainDetail(request, new TransactionListener() {
            @Override
            public void onSuccess(String transaction) {
                super.onSuccess(transaction);

                mView.getJizhuXunlianDetailSuccess(JsonUtils.deserialize(transaction,JizhuXunlianDetailResponse.class));

            }

            @Override
            public void onFailure(NetWorkException networkException) {
                super.onFailure(networkException);

                mView.getJizhuXunlianDetailError();
            }
        });
    }

    /**
     * Reuses the detail request type. The outcome reaches the view only through
     * getJizhuXunlianStart or getJizhuXunlianStartError, never through the detail callbacks.
     */
    public void studentHealthTrainStart(JizhuXunlianDetailRequest request){

        jizhuxunlianModel.studentHealthTrainStart(request, new TransactionListener() {
            @Override
            public void onSuccess(String transaction) {
                super.onSuccess(transaction);

                mView.getJizhuXunlianStart(JsonUtils.deserialize(transaction,JizhuXunlianStartResponse.class));

            }

            @Override
            public void onFailure(NetWorkException networkException) {
                super.onFailure(networkException);

                // No exception details are forwarded to the view.
                mView.getJizhuXunlianStartError();
            }
        });
    }


}
