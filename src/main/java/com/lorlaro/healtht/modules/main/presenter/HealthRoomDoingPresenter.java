/*
 * Drives the in-progress stage of health room tasks. It loads the task list, starts, deletes and
 * ends a task, fetches an error count and starts an analysis. One GetHealthRoomDoingModel, created
 * in initModel, serves all six calls, and each call builds its own TransactionListener without the
 * view. Every success runs the base handling first and then parses the reply with
 * JsonUtils.deserialize: the three task actions and the analysis use BaseResponse, while the list
 * and the error count use their own beans. Every failure passes the exception's localized message
 * to the matching error callback. No call here checks whether another has run.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.bean.ErrorCountBean;
import com.lorlaro.healtht.modules.main.model.GetHealthRoomDoingModel;
import com.lorlaro.healtht.modules.main.view.GetHealthRoomDoingResultView;
import com.lorlaro.healtht.modules.main.vo.GetHealthRoomDoingBean;
import com.lorlaro.healtht.modules.main.vo.HealthRoomDoingRequest;
import com.lorlaro.healtht.modules.main.vo.HealthRoomStartRequest;
import com.lorlaro.healtht.utils.JsonUtils;

// 做题中
public class HealthRoomDoingPresenter extends BasePresenter<GetHealthRoomDoingResultView> {
    /**
     * Shared by all six request methods, so a call before initModel hits a null field.
     */
    private GetHealthRoomDoingModel healthRoomDoingModel;

    public HealthRoomDoingPresenter(GetHealthRoomDoingResultView view) {
        super(view);
    }

    @Override
    public void initModel() {
        healthRoomDoingModel = new GetHealthRoomDoingModel();
    }

    /**
     * Fetches the in-progress task list, parsed into a GetHealthRoomDoingBean for the view.
     */
    public void healthRoomDoingList(HealthRoomDoingRequest request) {
        healthRoomDoingModel.getHealthRoomDoingList(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getHealthRoomDoingCallBack(JsonUtils.deserialize(data, GetHealthRoomDoingBean.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHealthRoomDoingError(e.getLocalizedMessage());
            }
        });
    }

    /**
     * Start, delete and end all take a HealthRoomStartRequest and differ only in the model method
     * and the view callbacks they use.
     */
    public void startTask(HealthRoomStartRequest request) {
        healthRoomDoingModel.taskStart(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The start reply is read as the generic BaseResponse type, not as a task-specific
                // bean.
                mView.startTaskCallBack(JsonUtils.deserialize(data, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.startTaskError(e.getLocalizedMessage());
            }
        });
    }

    /**
     * Deletes through taskDelete. Success and failure go to delete-specific callbacks, so the view
     * can tell them apart from start and end results.
     */
    public void deleteTask(HealthRoomStartRequest request) {
        healthRoomDoingModel.taskDelete(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.deleteTaskCallBack(JsonUtils.deserialize(data, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.deleteTaskError(e.getLocalizedMessage());
            }
        });
    }

    /**
     * Ends a task through taskEnd, with the same reply handling as start and delete.
     */
    public void endTask(HealthRoomStartRequest request) {
        healthRoomDoingModel.taskEnd(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.endTaskCallBack(JsonUtils.deserialize(data, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.endTaskError(e.getLocalizedMessage());
            }
        });
    }

    /**
     * Uses the same request type as the task actions but returns a count rather than a status.
     */
    public void getErrorCount(HealthRoomStartRequest request) {
        healthRoomDoingModel.getErrorCount(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The error count arrives in an ErrorCountBean and is handed to the view as
                // parsed.
                ErrorCountBean countBean = JsonUtils.deserialize(data, ErrorCountBean.class);
                mView.getErrorCountCallBack(countBean);
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getErrorCountError(e.getLocalizedMessage());
            }
        });
    }

    /**
     * Starts an analysis with the same HealthRoomStartRequest type used for the task actions.
     */
    public void startAnalysis(HealthRoomStartRequest request) {
        healthRoomDoingModel.startAnalysis(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The reply is parsed only as BaseResponse.
                mView.startAnalysisCallBack(JsonUtils.deserialize(data, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // As with every other call here, only the exception's localized message reaches
                // the view.
                mView.startAnalysisError(e.getLocalizedMessage());
            }
        });
    }

}
