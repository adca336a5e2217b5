/*
 * Loads practice questions through IPracticeModel and passes the reply, parsed as
 * LoadSpecifiedPracticeResponse, to IPracticeView's loadPracticeCallback.
 */
package com.lorlaro.healtht.modules.practice.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.practice.model.IPracticeModel;
import com.lorlaro.healtht.modules.practice.model.PracticeModelImpl;
import com.lorlaro.healtht.modules.practice.view.IPracticeView;
import com.lorlaro.healtht.modules.practice.vo.request.LoadPracticesRequest;
import com.lorlaro.healtht.modules.practice.vo.request.LoadSpecifiedPracticeResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class PracticePresenterImpl extends BasePresenter<IPracticeView> implements IPracticePresenter {

    private IPracticeModel iPracticeModel;

    public PracticePresenterImpl(IPracticeView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // The view is handed to the model's constructor as well as to the listener below.
        iPracticeModel = new PracticeModelImpl(mView);
    }

    @Override
    public void loadPractices(LoadPracticesRequest loadPracticesRequest) {
        iPracticeModel.loadPractices(loadPracticesRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String request) {
                super.onSuccess(request);
                // Uses deserialize rather than deserializeWithNull, and no onFailure is
                // overridden, so failures get only TransactionListener's handling;
                // PracticeSepecifiedPresenterImpl uses the same response type and view callback.
                mView.loadPracticeCallback(JsonUtils.deserialize(request,LoadSpecifiedPracticeResponse.class));
            }
        });
    }

}
