/*
 * Sends a self-exam result to SelfExamAnalysisModelImpl for analysis and passes the outcome to the
 * view. A successful reply is deserialized into PerformanceAnalysisResponse and delivered to
 * testResultAnalyzeCallback. A NetWorkException calls testResultAnalysisError. initModel must run
 * before testResultAnalyze, because the model is created only there.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.SelfExamAnalysisModelImpl;
import com.lorlaro.healtht.modules.main.view.ISelfExamAnalysisView;
import com.lorlaro.healtht.modules.main.vo.SelfExamAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.lorlaro.healtht.utils.JsonUtils;

/**
 * 描述：自我检测处理结果
 */

public class SelfExamAnalysisPresenterImpl extends BasePresenter<ISelfExamAnalysisView> {

    private SelfExamAnalysisModelImpl mSelfExamAnalysisModel;

    public SelfExamAnalysisPresenterImpl(ISelfExamAnalysisView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mSelfExamAnalysisModel = new SelfExamAnalysisModelImpl();
    }

    /**
     * 自我检测结果解析
     */
    public void testResultAnalyze(SelfExamAnalysisRequest request) {
        mSelfExamAnalysisModel.testResultAnalyze(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The response type comes from the performance module, so changes to
                // PerformanceAnalysisResponse change what this view callback receives.
                mView.testResultAnalyzeCallback(
                        JsonUtils.deserialize(data, PerformanceAnalysisResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // The exception goes only to the base listener's onFailure; the view's error hook
                // gets no details about it.
                super.onFailure(e);
                mView.testResultAnalysisError();
            }
        });
    }
}
