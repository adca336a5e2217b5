/*
 * Sends a self-review result for analysis through SelfReviewAnalysisModelImpl and reports back to
 * the view. A successful reply is parsed into GetReviewResultResponse and handed to
 * getSelfReviewResultCallback. A NetWorkException triggers getSelfReviewAnalysisError. The model
 * exists only after initModel, so that call must come before selfReviewResultAnalyze.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.SelfReviewAnalysisModelImpl;
import com.lorlaro.healtht.modules.main.view.ISelfReviewAnalysisView;
import com.lorlaro.healtht.modules.main.vo.SelfReviewAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.response.GetReviewResultResponse;
import com.lorlaro.healtht.utils.JsonUtils;

/**
 * 描述：自我复习解析结果
 */
public class SelfReviewAnalysisPresenterImpl extends BasePresenter<ISelfReviewAnalysisView> {

    private SelfReviewAnalysisModelImpl mSelfReviewAnalysisModel;

    public SelfReviewAnalysisPresenterImpl(ISelfReviewAnalysisView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mSelfReviewAnalysisModel = new SelfReviewAnalysisModelImpl();
    }

    /**
     * 取自我复习结果
     * @param request 请求体
     */
    public void selfReviewResultAnalyze(SelfReviewAnalysisRequest request) {
        mSelfReviewAnalysisModel.selfReviewResultAnalyze(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Success data is parsed into GetReviewResultResponse, a type from the performance
                // module, before the view sees it.
                mView.getSelfReviewResultCallback(
                        JsonUtils.deserialize(data, GetReviewResultResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Only a failure signal reaches the view, because the NetWorkException itself is
                // passed just to the base listener's onFailure.
                mView.getSelfReviewAnalysisError();
            }
        });
    }
}
