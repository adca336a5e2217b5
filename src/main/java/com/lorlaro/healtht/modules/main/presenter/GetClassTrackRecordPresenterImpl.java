/*
 * Fetches a class track record and forwards the parsed reply to the view. The model is assigned in
 * initModel, which therefore has to precede getTrackRecordData. A successful reply is parsed with
 * deserializeWithNull into a GetClassTrackRecordResponse for getClassTrackRecordCallback, and a
 * NetWorkException becomes a call to getClassTrackRecordError. Both listener methods call their
 * base versions before the view.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetClassTrackRecordModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetClassTrackRecordView;
import com.lorlaro.healtht.modules.main.vo.GetClassTrackRecordRequest;
import com.lorlaro.healtht.modules.main.vo.GetClassTrackRecordResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetClassTrackRecordPresenterImpl extends BasePresenter<IGetClassTrackRecordView> {
    /**
     * Only initModel sets this field; getTrackRecordData reads it directly.
     */
    private GetClassTrackRecordModelImpl mGetClassTrackRecordModel;

    public GetClassTrackRecordPresenterImpl(IGetClassTrackRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetClassTrackRecordModel = new GetClassTrackRecordModelImpl();
    }
    public void getTrackRecordData(GetClassTrackRecordRequest request){
        // The listener is given the view and defers to its base handlers before calling the view.
        mGetClassTrackRecordModel.getClassTrackRecordData(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getClassTrackRecordCallback(JsonUtils.deserializeWithNull(result, GetClassTrackRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getClassTrackRecordError();
            }
        });
    }
}
