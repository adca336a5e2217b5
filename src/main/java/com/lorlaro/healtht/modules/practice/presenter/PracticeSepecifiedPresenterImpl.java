/*
 * Loads a specified set of practice questions through IPracticeSpecifiedModel and hands the parsed
 * LoadSpecifiedPracticeResponse to IPracticeView's loadPracticeCallback. PracticePresenterImpl
 * uses the same callback, so one view type can serve both presenters.
 */
package com.lorlaro.healtht.modules.practice.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.practice.model.IPracticeSpecifiedModel;
import com.lorlaro.healtht.modules.practice.model.PracticeSpecifiedModelImpl;
import com.lorlaro.healtht.modules.practice.view.IPracticeView;
import com.lorlaro.healtht.modules.practice.vo.request.LoadSpecifiedPracticeRequest;
import com.lorlaro.healtht.modules.practice.vo.request.LoadSpecifiedPracticeResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class PracticeSepecifiedPresenterImpl extends BasePresenter<IPracticeView> implements IPracticeSepecifiedPresenter {

    private IPracticeSpecifiedModel iPracticeSpecifiedModel;

    public PracticeSepecifiedPresenterImpl(IPracticeView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // Built with mView, as in PracticePresenterImpl; the field stays null until this runs.
        iPracticeSpecifiedModel=new PracticeSpecifiedModelImpl(mView);
    }

    @Override
    public void loadSpecifiedPractice(LoadSpecifiedPracticeRequest loadSpecifiedPracticeRequest) {
        iPracticeSpecifiedModel.loadSpecifiedPractice(loadSpecifiedPracticeRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String request) {
                super.onSuccess(request);
                // Only success is overridden, so errors fall to the base TransactionListener,
                // which was also given mView.
                mView.loadPracticeCallback(JsonUtils.deserialize(request,LoadSpecifiedPracticeResponse.class));
            }
        });
    }

}
