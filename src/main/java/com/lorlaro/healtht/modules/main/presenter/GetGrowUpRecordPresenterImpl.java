/*
 * Fetches grow-up record data for a view. getGrowUpRecordData passes the request to
 * GetGrowUpRecordModelImpl with a listener bound to the view. A success delivers the reply, parsed
 * as GetGrowUpRecordResponse, to the view; a failure calls the view's error callback.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetGrowUpRecordModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetGrowUpRecordView;
import com.lorlaro.healtht.modules.main.vo.GetGrowUpRecordRequest;
import com.lorlaro.healtht.modules.main.vo.GetGrowUpRecordResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetGrowUpRecordPresenterImpl extends BasePresenter<IGetGrowUpRecordView> {
    /**
     * Assigned only in initModel, so it is null and unusable before that call.
     */
    private GetGrowUpRecordModelImpl mGetGrowUpRecordModel;

    public GetGrowUpRecordPresenterImpl(IGetGrowUpRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetGrowUpRecordModel = new GetGrowUpRecordModelImpl();
    }

    public void getGrowUpRecordData(GetGrowUpRecordRequest bean) {
        mGetGrowUpRecordModel.getGrowUpRecordData(bean, new TransactionListener(mView) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                mView.getGrowUpRecordCallback(JsonUtils.deserialize(s, GetGrowUpRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // Base failure handling runs first, and the view is then told only that the
                // request failed.
                super.onFailure(e);
                mView.getGrowUpRecordError();
            }
        });
    }
}
