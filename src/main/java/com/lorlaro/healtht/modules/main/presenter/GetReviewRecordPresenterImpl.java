/*
 * Loads review records for a view. getReviewRecordData sends the request through
 * GetReviewRecordModelImpl. A successful reply is parsed with deserializeWithNull into
 * ReviewRecordResponse and given to the view, while a failure is handled only by the base
 * listener.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetReviewRecordModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetReviewRecordView;
import com.lorlaro.healtht.modules.main.vo.ReviewRecordRequest;
import com.lorlaro.healtht.modules.main.vo.ReviewRecordResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetReviewRecordPresenterImpl extends BasePresenter<IGetReviewRecordView> {
    /**
     * Null until initModel assigns it, so getReviewRecordData must come after initModel.
     */
    private GetReviewRecordModelImpl mGetReviewRecordModel;

    public GetReviewRecordPresenterImpl(IGetReviewRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetReviewRecordModel = new GetReviewRecordModelImpl();
    }

    public void getReviewRecordData(ReviewRecordRequest bean) {
        mGetReviewRecordModel.getReviewRecordData(bean, new TransactionListener(mView) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                mView.getReviewRecordCallback(JsonUtils.deserializeWithNull(s, ReviewRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // Only the base listener reacts to a failure here; the view gets no separate
                // callback.
                super.onFailure(e);
            }
        });
    }
}
