/*
 * Sends a copy-exam request through CopyExamModelImpl and reports the outcome to a CopyExamView. A
 * success body is parsed into a CopyExamResponse with JsonUtils.deserializeWithNull and handed to
 * copyExamCallback. A network failure goes to copyExamError. The model is created only in
 * initModel, so initModel must run before copyPaper.
 */
package com.lorlaro.healtht.modules.performance.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.performance.model.CopyExamModelImpl;
import com.lorlaro.healtht.modules.performance.view.CopyExamView;
import com.lorlaro.healtht.modules.performance.vo.request.CopyExamRequest;
import com.lorlaro.healtht.modules.performance.vo.response.CopyExamResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class CopyExamPresenterImpl extends BasePresenter<CopyExamView> {
    /**
     * Null until initModel assigns it. Calling copyPaper before then throws NullPointerException.
     */
    private CopyExamModelImpl copyExamModel;
    public CopyExamPresenterImpl(CopyExamView view) {
        super(view);
    }

    public void copyPaper(CopyExamRequest review_page_request)
    {
        // Unlike the analysis presenters, this listener is built with no view argument.
        copyExamModel.copyPaper(review_page_request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.copyExamCallback(JsonUtils.deserializeWithNull(result, CopyExamResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.copyExamError();
            }
        });
    }


    @Override
    public void initModel() {
        copyExamModel = new CopyExamModelImpl();
    }

}
