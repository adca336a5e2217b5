/*
 * Loads exam records for a view. getExamRecordData sends the request through
 * GetExamRecordModelImpl. A successful JSON reply is turned into an ExamRecordResponse with
 * deserializeWithNull, not deserialize, and handed to the view.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetExamRecordModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetExamRecordView;
import com.lorlaro.healtht.modules.main.vo.ExamRecordRequest;
import com.lorlaro.healtht.modules.main.vo.ExamRecordResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetExamRecordPresenterImpl extends BasePresenter<IGetExamRecordView> {
    /**
     * Null until initModel assigns it; getExamRecordData needs initModel to have run first.
     */
    private GetExamRecordModelImpl mGetExamRecordModel;

    public GetExamRecordPresenterImpl(IGetExamRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetExamRecordModel = new GetExamRecordModelImpl();
    }

    public void getExamRecordData(ExamRecordRequest bean) {
        mGetExamRecordModel.getExamRecordData(bean, new TransactionListener(mView) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                mView.getExamRecordCallback(JsonUtils.deserializeWithNull(s, ExamRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // On failure only the base listener's handling runs. The view receives no call of
                // its own from this presenter.
                super.onFailure(e);

            }
        });
    }
}
