/*
 * Sends a delete-system-message request through DelSystemMessageModelImpl's delSystemMessageData
 * and notifies a DelSystemMessageView. Success parses the reply with JsonUtils.deserializeWithNull
 * into DelSystemMessageResponse and calls delInfoMessageCallBack. Failure calls
 * delInfoMessageError after the base handler.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.DelSystemMessageModelImpl;
import com.lorlaro.healtht.modules.main.view.DelSystemMessageView;
import com.lorlaro.healtht.modules.main.vo.DelSystemMessageRequest;
import com.lorlaro.healtht.modules.main.vo.DelSystemMessageResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class DelSystemMessagePresenterImpl extends BasePresenter<DelSystemMessageView> {


    /**
     * Set in initModel; delSysMessage depends on it being assigned first.
     */
    private DelSystemMessageModelImpl mDelSystemMessageModel;

    @Override
    public void initModel() {
        mDelSystemMessageModel = new DelSystemMessageModelImpl();
    }


    public DelSystemMessagePresenterImpl(DelSystemMessageView view) {
        super(view);
    }

    public void delSysMessage(DelSystemMessageRequest request) {
        mDelSystemMessageModel.delSystemMessageData(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Uses deserializeWithNull rather than deserialize, the same as
                // CreateArchivesPresenterImpl.
                mView.delInfoMessageCallBack(JsonUtils.deserializeWithNull(result,DelSystemMessageResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.delInfoMessageError();
            }
        });
    }
}
