/*
 * Loads the system message list for a GetSystemMessageView. initModel creates
 * GetSysMessageModelImpl, and getSysMessageList sends the request through it with a
 * TransactionListener built around mView. A successful reply is parsed with
 * JsonUtils.deserializeWithNull into a GetSysMessageResponse for getSysMessageCallBack, and a
 * NetWorkException leads to getSysMessageError.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetSysMessageModelImpl;
import com.lorlaro.healtht.modules.main.view.GetSystemMessageView;
import com.lorlaro.healtht.modules.main.vo.GetSysMessageRequest;
import com.lorlaro.healtht.modules.main.vo.GetSysMessageResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetSysMessagePresenterImpl extends BasePresenter<GetSystemMessageView> {

    /**
     * Must be set by initModel before getSysMessageList is called.
     */
    private GetSysMessageModelImpl mGetSysMessageModel;

    public GetSysMessagePresenterImpl(GetSystemMessageView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetSysMessageModel = new GetSysMessageModelImpl();
    }

    public void getSysMessageList(GetSysMessageRequest request) {
        mGetSysMessageModel.getSysMessageData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getSysMessageCallBack(JsonUtils.deserializeWithNull(data, GetSysMessageResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception itself is not passed on, so the view cannot tell one cause of
                // failure from another.
                mView.getSysMessageError();
            }
        });
    }

}
