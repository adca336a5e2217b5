/*
 * Loads the details of one heart file for HeartFileDetailView through HeartFileDetailModel. A
 * successful reply is deserialized into HeartFileDetailResponse. A failure is reported with the
 * exception's localized message, so the view can show why the call failed.
 */
package com.lorlaro.healtht.modules.physicaltest.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.physicaltest.model.HeartFileDetailModel;
import com.lorlaro.healtht.modules.physicaltest.view.HeartFileDetailView;
import com.lorlaro.healtht.modules.physicaltest.vo.HeartFileDetailRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.HeartFileDetailResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class HeartFileDetailPresenter extends BasePresenter<HeartFileDetailView> {

    /**
     * Public, and null until initModel sets it. getFileDetail uses it directly.
     */
    public HeartFileDetailModel model;
    public HeartFileDetailPresenter(HeartFileDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {
        model = new HeartFileDetailModel();
    }

    public void getFileDetail(HeartFileDetailRequest request){
        model.getHeartFileDetail(request, new TransactionListener() {
            @Override
            public void onSuccess(String transaction) {
                super.onSuccess(transaction);

                mView.getHeartFileDetailCallBack(JsonUtils.deserialize(transaction,HeartFileDetailResponse.class));


            }

            @Override
            public void onFailure(NetWorkException networkException) {
                super.onFailure(networkException);

                // Unlike the other presenters here, this error callback receives text.
                // getLocalizedMessage may return null if the exception carries no message.
                mView.getHeartFileDetailError(networkException.getLocalizedMessage());
            }
        });
    }
}
