/*
 * Saves an exam by passing a SaveExamRequest to SaveExamModelImpl and reporting to a SaveExamView.
 * A success body is parsed into a SaveExamResponse with JsonUtils.deserializeWithNull and passed
 * to saveExamCallback. A network failure leads to saveExamError. It has the same shape as the
 * copy-exam presenter and implements no presenter interface.
 */
package com.lorlaro.healtht.modules.performance.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.performance.model.SaveExamModelImpl;
import com.lorlaro.healtht.modules.performance.view.SaveExamView;
import com.lorlaro.healtht.modules.performance.vo.request.SaveExamRequest;
import com.lorlaro.healtht.modules.performance.vo.response.SaveExamResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class SaveExamPresenterImpl extends BasePresenter<SaveExamView> {
    /**
     * Set only by initModel, which must run before saveExam or that call throws
     * NullPointerException.
     */
    private SaveExamModelImpl saveExamModel;
    public SaveExamPresenterImpl(SaveExamView view) {
        super(view);
    }

    public void saveExam(SaveExamRequest review_page_request)
    {
        // As in the copy-exam presenter, the listener is built with no view argument.
        saveExamModel.saveExam(review_page_request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.saveExamCallback(JsonUtils.deserializeWithNull(result, SaveExamResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.saveExamError();
            }
        });
    }


    @Override
    public void initModel() {
        saveExamModel = new SaveExamModelImpl();
    }

}
