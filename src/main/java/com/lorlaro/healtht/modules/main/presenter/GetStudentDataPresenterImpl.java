/*
 * Fetches student data for a view. getStudentData passes the request to GetStudentDataModelImpl
 * with a listener bound to the view. A successful JSON reply is parsed into GetStudentResponse for
 * the view's callback, and a failure ends in the view's error callback.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetStudentDataModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetStudentDataView;
import com.lorlaro.healtht.modules.main.vo.GetStudentRequest;
import com.lorlaro.healtht.modules.main.vo.GetStudentResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetStudentDataPresenterImpl extends BasePresenter<IGetStudentDataView> {
    /**
     * Null until initModel assigns it, so getStudentData must not be called before initModel.
     */
    private GetStudentDataModelImpl mGetStudentDataModel;

    public GetStudentDataPresenterImpl(IGetStudentDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetStudentDataModel = new GetStudentDataModelImpl();
    }

    public void getStudentData(GetStudentRequest bean) {
        mGetStudentDataModel.getStudentData(bean, new TransactionListener(mView) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                mView.getStudentDataCallback(JsonUtils.deserialize(s, GetStudentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // The base handler processes the exception first, and the view's error callback is
                // then called without it.
                super.onFailure(e);
                mView.getStudentDataError();
            }
        });
    }
}
