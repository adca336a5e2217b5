/*
 * Carries out eight performance-analysis requests by forwarding each to an
 * IPerformanceAnalysisModel and delivering the answer to an IPerformanceAnalysisView. Every method
 * passes its request and an anonymous TransactionListener built on mView to the same-named model
 * method. On success the base onSuccess runs, the raw JSON string is parsed with
 * JsonUtils.deserialize, and the result goes to a view callback named after the request. On
 * failure the base onFailure runs, then getPerformanceAnalysisError. The methods differ only in
 * model call, response class and callback. The model is created in initModel, which must run
 * before any request.
 */
package com.lorlaro.healtht.modules.performance.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.performance.model.IPerformanceAnalysisModel;
import com.lorlaro.healtht.modules.performance.model.PerformanceAnalysisModelImpl;
import com.lorlaro.healtht.modules.performance.view.IPerformanceAnalysisView;
import com.lorlaro.healtht.modules.performance.vo.request.PerformanceAnalysisRequest;
import com.lorlaro.healtht.modules.performance.vo.request.PracticeErrorQuestionAnalyzeRequest;
import com.lorlaro.healtht.modules.performance.vo.response.LoadPracticeRecordResponse;
import com.lorlaro.healtht.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.lorlaro.healtht.modules.performance.vo.response.PracticeErrorQuestionAnalyzeResponse;
import com.lorlaro.healtht.modules.performance.vo.response.SimulationAllQuestionAnalyzeResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class PerformanceAnalysisPresenterImpl extends BasePresenter<IPerformanceAnalysisView> implements IPerformanceAnalysisPresenter {
    /**
     * Assigned only in initModel. Until then every request method would throw NullPointerException
     * on its first line.
     */
    private IPerformanceAnalysisModel iPerformanceAnalysisModel;

    public PerformanceAnalysisPresenterImpl(IPerformanceAnalysisView view) {
        super(view);
    }

    /**
     * 测试成绩分析
     */
    @Override
    public void testResultAnalyze(PerformanceAnalysisRequest performanceAnalysisRequest) {
        // Nothing is returned here. The outcome reaches the view only through the listener's
        // onSuccess or onFailure.
        iPerformanceAnalysisModel.testResultAnalyze(performanceAnalysisRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // super.onSuccess runs before the string is parsed. The parsed
                // PerformanceAnalysisResponse then goes to testResultAnalyzeCallback.
                mView.testResultAnalyzeCallback(JsonUtils.deserialize(result, PerformanceAnalysisResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // All eight requests share one error hook, so the view cannot tell which request
                // failed. The NetWorkException itself is passed only to the base listener.
                mView.getPerformanceAnalysisError();
            }
        });
    }

    @Override
    public void loadPracticeRecord(PerformanceAnalysisRequest performanceAnalysisRequest) {
        // Takes the same PerformanceAnalysisRequest type as testResultAnalyze, but calls a
        // different model method and yields a LoadPracticeRecordResponse.
        iPerformanceAnalysisModel.loadPracticeRecord(performanceAnalysisRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.loadPracticeRecordCallback(JsonUtils.deserialize(result, LoadPracticeRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getPerformanceAnalysisError();
            }
        });
    }

    /**
     * 练习错题分析
     */
    @Override
    public void getPracticeErrorQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest) {
        // The error-question and all-question practice methods both parse into
        // PracticeErrorQuestionAnalyzeResponse. They differ only in the model method and the view
        // callback.
        iPerformanceAnalysisModel.getPracticeErrorQuestionAnalyze(practiceErrorQuestionAnalyzeRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getPracticeErrorQuestionAnalyzeCallback(JsonUtils.deserialize(result, PracticeErrorQuestionAnalyzeResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getPerformanceAnalysisError();
            }
        });
    }

    /**
     * 练习全部题分析
     */
    @Override
    public void getPracticeAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest) {
        iPerformanceAnalysisModel.getPracticeAllQuestionAnalyze(practiceErrorQuestionAnalyzeRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Uses the same response class as the error-question variant, so a change to that
                // class affects both callbacks.
                mView.getPracticeAllQuestionAnalyzeCallback(JsonUtils.deserialize(result, PracticeErrorQuestionAnalyzeResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getPerformanceAnalysisError();
            }
        });
    }

    /**
     * 模拟考试全部题分析
     */
    @Override
    public void getSimulationAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest) {
        // Simulation analysis parses into SimulationAllQuestionAnalyzeResponse rather than the
        // practice response, yet takes the same PracticeErrorQuestionAnalyzeRequest.
        iPerformanceAnalysisModel.getSimulationAllQuestionAnalyze(practiceErrorQuestionAnalyzeRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getSimulationAllQuestionAnalyzeCallback(JsonUtils.deserialize(result, SimulationAllQuestionAnalyzeResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getPerformanceAnalysisError();
            }
        });
    }

    /**
     * 自测练习错题分析
     */
    @Override
    public void getSelfPracticeErrorQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest) {
        // The three self-test methods mirror the practice and simulation methods above, with
        // identical request and response types. Only the model method and view callback names add
        // Self.
        iPerformanceAnalysisModel.getSelfPracticeErrorQuestionAnalyze(practiceErrorQuestionAnalyzeRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getSelfPracticeErrorQuestionAnalyzeCallback(JsonUtils.deserialize(result, PracticeErrorQuestionAnalyzeResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getPerformanceAnalysisError();
            }
        });
    }

    /**
     * 自测练习全部题分析
     */
    @Override
    public void getSelfPracticeAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest) {
        iPerformanceAnalysisModel.getSelfPracticeAllQuestionAnalyze(practiceErrorQuestionAnalyzeRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getSelfPracticeAllQuestionAnalyzeCallback(JsonUtils.deserialize(result, PracticeErrorQuestionAnalyzeResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getPerformanceAnalysisError();
            }
        });
    }

    /**
     * 自测模拟试卷全部题分析
     */
    @Override
    public void getSelfSimulationAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest practiceErrorQuestionAnalyzeRequest) {
        // Paired with getSimulationAllQuestionAnalyze. Both parse into
        // SimulationAllQuestionAnalyzeResponse.
        iPerformanceAnalysisModel.getSelfSimulationAllQuestionAnalyze(practiceErrorQuestionAnalyzeRequest, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.getSelfSimulationAllQuestionAnalyzeCallback(JsonUtils.deserialize(result, SimulationAllQuestionAnalyzeResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getPerformanceAnalysisError();
            }
        });
    }

    @Override
    public void initModel() {
        // The model is given mView, the same view the listeners are built with.
        iPerformanceAnalysisModel = new PerformanceAnalysisModelImpl(mView);
    }
}
