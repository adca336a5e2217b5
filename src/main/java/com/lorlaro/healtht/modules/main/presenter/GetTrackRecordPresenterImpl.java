/*
 * Requests track-record data through GetTrackRecordModelImpl and hands the outcome to the view. On
 * success the raw string is deserialized into GetTrackRecordResponse and passed to
 * getTrackRecordCallback. On a NetWorkException the view's getTrackRecordError is called.
 * initModel must run before getTrackRecordData, because it is the only place the model is created.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetTrackRecordModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetTrackRecordView;
import com.lorlaro.healtht.modules.main.vo.GetTrackRecordRequest;
import com.lorlaro.healtht.modules.main.vo.GetTrackRecordResponse;
import com.lorlaro.healtht.utils.JsonUtils;

/**
 * 描述：讲评轨迹请求数据
 */
public class GetTrackRecordPresenterImpl extends BasePresenter<IGetTrackRecordView> {

    /**
     * Null until initModel assigns it, and getTrackRecordData uses it without a null check.
     */
    private GetTrackRecordModelImpl mGetTrackRecordModel;

    public GetTrackRecordPresenterImpl(IGetTrackRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetTrackRecordModel = new GetTrackRecordModelImpl();
    }

    /**
     * 获取讲评轨迹
     */
    public void getTrackRecordData(GetTrackRecordRequest request) {
        mGetTrackRecordModel.getTrackRecordData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener's onSuccess is called before the view receives the parsed
                // GetTrackRecordResponse.
                super.onSuccess(data);
                mView.getTrackRecordCallback(
                        JsonUtils.deserialize(data, GetTrackRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getTrackRecordError();
            }
        });
    }
}
