/*
 * Runs four homework-analysis requests through an IHomeworkAnalysisModel and routes each result
 * back to an IHomeworkAnalyzeView. Each public method passes its request to the matching model
 * call, along with an anonymous TransactionListener built on mView. On success the raw response
 * string is parsed with JsonUtils and given to a view callback specific to that request. On
 * failure all four requests share the single getHomeworkAnalyzeError hook. The model field is set
 * only in initModel, which builds HomeworkAnalysisModelImpl with the same view, so initModel must
 * run before any request method.
 */
package com.lorlaro.healtht.modules.performance.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.performance.model.HomeworkAnalysisModelImpl;
import com.lorlaro.healtht.modules.performance.model.IHomeworkAnalysisModel;
import com.lorlaro.healtht.modules.performance.view.IHomeworkAnalyzeView;
import com.lorlaro.healtht.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.request.HomeworkErrorAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.request.WeekHomeworkAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.response.HomeworkAllAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.HomeworkErrorAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.WeekHomeWorkAnalysisResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class HomeworkAnalysisPresenterImpl extends BasePresenter<IHomeworkAnalyzeView> implements IHomeworkAnalysisPresenter {
    /**
     * Shared by all four request methods. It is null until initModel runs, so a request method
     * called first throws NullPointerException on its first line.
     */
    private IHomeworkAnalysisModel iHomeworkAnalysisModel;

    public HomeworkAnalysisPresenterImpl(IHomeworkAnalyzeView view) {
        super(view);
    }

    /**
     * 作业分析
     */
    @Override
    public void homeworkResultAnalyze(HomeworkAnalysisRequest homeworkAnalysisRequest) {
        // Each override calls the TransactionListener implementation first and only then updates
        // the view.
        iHomeworkAnalysisModel.homeworkResultAnalyze(homeworkAnalysisRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.homeworkResultAnalyzeCallback(JsonUtils.deserialize(result, HomeworkAnalysisResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view is not told which request failed or why. Every method here ends in this
                // same call, and the NetWorkException goes only to the base listener.
                mView.getHomeworkAnalyzeError();
            }
        });
    }

    @Override
    public void weekHomeworkResultAnalyze(WeekHomeworkAnalysisRequest homeworkAnalysisRequest) {
        // The model method is named WeekHomeworkResultAnalyze, with a capital W, while the
        // presenter method that wraps it starts lowercase.
        iHomeworkAnalysisModel.WeekHomeworkResultAnalyze(homeworkAnalysisRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The same response string is parsed twice, once as HomeworkAllAnalysisResponse
                // and once as WeekHomeWorkAnalysisResponse.Data, and both objects reach the view
                // in one call. This method uses deserializeWithNull, where the other three use
                // deserialize.
                mView.weekHomeworkResultAnalyzeCallback(JsonUtils.deserializeWithNull(result, HomeworkAllAnalysisResponse.class),
                        JsonUtils.deserializeWithNull(result, WeekHomeWorkAnalysisResponse.Data.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHomeworkAnalyzeError();
            }
        });
    }

    /**
     * 作业错题分析
     */
    @Override
    public void getHomeworkErrorQuestionAnalyze(HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest) {
        // Error-question and all-question analysis take the same HomeworkErrorAnalysisRequest
        // type. They differ only in the model call, the response class and the view callback.
        iHomeworkAnalysisModel.getHomeworkErrorQuestionAnalyze(homeworkErrorAnalysisRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getHomeworkErrorQuestionAnalyzeCallback(JsonUtils.deserialize(result, HomeworkErrorAnalysisResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHomeworkAnalyzeError();
            }
        });
    }

    /**
     * 作业全部题分析
     */
    @Override
    public void getHomeworkAllQuestionAnalyze(HomeworkErrorAnalysisRequest homeworkErrorAnalysisRequest) {
        iHomeworkAnalysisModel.getHomeworkAllQuestionAnalyze(homeworkErrorAnalysisRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parsed with deserialize into HomeworkAllAnalysisResponse, the same type the
                // weekly analysis passes as its first argument.
                mView.getHomeworkAllQuestionAnalyzeCallback(JsonUtils.deserialize(result, HomeworkAllAnalysisResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHomeworkAnalyzeError();
            }
        });
    }

    @Override
    public void initModel() {
        // The model receives mView, the same view each listener is built with.
        iHomeworkAnalysisModel = new HomeworkAnalysisModelImpl(mView);
    }
}
