/*
 * Fetches appreciation student time through GetAppreciationStudentTimeModelImpl and hands the
 * outcome to a view typed as IGetAppreciationTimeView. On success the JSON text is parsed into
 * GetAppreciationStudentTimeResponse for getAppreciationStudentTimeCallBack, and on failure
 * getAppreciationStudentTimeError is called. The model exists only once initModel has run.
 */
package com.lorlaro.healtht.modules.eBook.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.eBook.model.GetAppreciationStudentTimeModelImpl;
import com.lorlaro.healtht.modules.eBook.view.IGetAppreciationTimeView;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationStudentTimeRequest;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationStudentTimeResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetAppreciationStudentTimePresenterImpl extends BasePresenter<IGetAppreciationTimeView> {

    public GetAppreciationStudentTimePresenterImpl(IGetAppreciationTimeView pView) {
        super(pView);
    }

    /**
     * Set by initModel and null before that, so a request made earlier fails with a
     * NullPointerException.
     */
    private GetAppreciationStudentTimeModelImpl mGetAppreciationStudentTimeModel;

    @Override
    public void initModel() {
        mGetAppreciationStudentTimeModel = new GetAppreciationStudentTimeModelImpl();
    }

    public void getAppreciationStudentTime(GetAppreciationStudentTimeRequest pRequest) {
        // Each callback first runs the superclass handling and then notifies the view.
        mGetAppreciationStudentTimeModel.getAppreciationStudentTime(pRequest, new TransactionListener(mView) {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // deserialize maps the raw JSON string onto the response class before the view
                // sees it.
                mView.getAppreciationStudentTimeCallBack(JsonUtils.deserialize(data, GetAppreciationStudentTimeResponse.class));

            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getAppreciationStudentTimeError();
            }
        });
    }
}
