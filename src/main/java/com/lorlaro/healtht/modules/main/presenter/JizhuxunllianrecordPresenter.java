/*
 * Requests a record list through JizhuxunlianModel and passes the outcome to the view. On success
 * the JSON is parsed into a JizhuXunlianRecordResponse for getJizhuXunlianRecord; on failure
 * getJizhuXunlianRecordError is called with no details. initModel creates the model, and
 * studentHealthTrainRecordList needs it to have run first, because the model field is null until
 * then.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.view.JIzhuxunlianRecordView;
import com.lorlaro.healtht.modules.main.vo.JizhuXunlianRecordResponse;
import com.lorlaro.healtht.modules.physicaltest.model.JizhuxunlianModel;
import com.lorlaro.healtht.modules.physicaltest.vo.JizhuxunlianRecordRequest;
import com.lorlaro.healtht.utils.JsonUtils;

public class JizhuxunllianrecordPresenter extends BasePresenter<JIzhuxunlianRecordView> {
    /**
     * This field is package-private, so other classes in this package can read or replace the
     * model.
     */
    JizhuxunlianModel jizhuxunlianModel;
    public JizhuxunllianrecordPresenter(JIzhuxunlianRecordView iUpView) {
        super(iUpView);
    }

    @Override
    public void initModel() {
        jizhuxunlianModel = new JizhuxunlianModel();
    }

    /**
     * The presenter stores no result; each call hands its outcome straight to the view through the
     * listener.
     */
    public void studentHealthTrainRecordList(JizhuxunlianRecordRequest jizhuxunlianRecordRequest){
        // The listener is built with the no-argument constructor, unlike the ones that receive
        // mView.
        jizhuxunlianModel.studentHealthTrainRecordList(jizhuxunlianRecordRequest, new TransactionListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                mView.getJizhuXunlianRecord(JsonUtils.deserialize(json, JizhuXunlianRecordResponse.class));
            }
            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getJizhuXunlianRecordError();
            }

        });
    }
}
