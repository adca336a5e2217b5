/*
 * Forwards two review-analysis requests to an IReviewAnalysisModel and reports back to an
 * IReviewAnalysisView. Each method passes its request with a TransactionListener built on mView.
 * On success the base onSuccess runs, the JSON string is parsed with JsonUtils.deserialize, and
 * the object goes to getReviewResultCallback. On failure the base onFailure runs, then
 * getReviewAnalysisError. initModel creates the ReviewAnalysisModelImpl and must run before either
 * request.
 */
package com.lorlaro.healtht.modules.performance.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.performance.model.IReviewAnalysisModel;
import com.lorlaro.healtht.modules.performance.model.ReviewAnalysisModelImpl;
import com.lorlaro.healtht.modules.performance.view.IReviewAnalysisView;
import com.lorlaro.healtht.modules.performance.vo.request.GetReviewResultRequest;
import com.lorlaro.healtht.modules.performance.vo.request.ReviewErrorAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.response.GetReviewResultResponse;
import com.lorlaro.healtht.modules.performance.vo.response.ReviewErrorAnalysisResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class ReviewAnalysisPresenterImpl extends BasePresenter<IReviewAnalysisView> implements IReviewAnalysisPresenter {
    /**
     * Package-private, unlike the model fields in the other presenters. It is null until initModel
     * runs.
     */
    IReviewAnalysisModel iReviewAnalysisModel;

    public ReviewAnalysisPresenterImpl(IReviewAnalysisView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // The model gets mView, the same view the listeners below are built on.
        iReviewAnalysisModel = new ReviewAnalysisModelImpl(mView);
    }

    @Override
    public void getReviewResult(GetReviewResultRequest getReviewResultRequest) {
        iReviewAnalysisModel.getReviewResult(getReviewResultRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parsed into GetReviewResultResponse before being handed to the view.
                mView.getReviewResultCallback(JsonUtils.deserialize(result, GetReviewResultResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getReviewAnalysisError();
            }
        });
    }

    @Override
    public void reviewErrorQuestionAnalyze(ReviewErrorAnalysisRequest reviewErrorAnalysisRequest) {
        iReviewAnalysisModel.reviewErrorQuestionAnalyze(reviewErrorAnalysisRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The error analysis is parsed as ReviewErrorAnalysisResponse but delivered
                // through getReviewResultCallback, the callback getReviewResult also uses. That
                // view method must therefore accept both response types.
                mView.getReviewResultCallback(JsonUtils.deserialize(result, ReviewErrorAnalysisResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getReviewAnalysisError();
            }
        });
    }
}
