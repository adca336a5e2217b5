/*
 * Sends an add-practice request through AddPracticeModelImpl and reports the outcome to
 * AddPracticeView. On success the reply text is parsed into an AddPreviewPracticeRespose for
 * addPracticeCallBack, and on failure addPracticeError is called. The model lives in a field set
 * by initModel, so initModel must have run before addPractice.
 */
package com.lorlaro.healtht.modules.practice.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.practice.model.AddPracticeModelImpl;
import com.lorlaro.healtht.modules.practice.view.AddPracticeView;
import com.lorlaro.healtht.modules.practice.vo.AddPreviewPracticeRequest;
import com.lorlaro.healtht.modules.practice.vo.response.AddPreviewPracticeRespose;
import com.lorlaro.healtht.utils.JsonUtils;

public class AddPracticePresenterImpl extends BasePresenter<AddPracticeView> {

    /**
     * Stays null until initModel assigns it.
     */
    private AddPracticeModelImpl addPracticeModel;

    public AddPracticePresenterImpl(AddPracticeView view) {
        super(view);
    }

    public void addPractice(AddPreviewPracticeRequest request){
        addPracticeModel.addPractice(request, new TransactionListener() {
            @Override
            public void onSuccess(String request) {
                super.onSuccess(request);
                // The string handed to onSuccess is the reply text; it is parsed with
                // deserializeWithNull only after the base handler has run.
                mView.addPracticeCallBack(JsonUtils.deserializeWithNull(request,AddPreviewPracticeRespose.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.addPracticeError();
            }
        });
    }

    @Override
    public void initModel() {
        addPracticeModel=new AddPracticeModelImpl();
    }
}
