/*
 * Handles health room tasks that have not started yet. It loads their list, starts one and deletes
 * one, all through a GetHealthRoomNotStartModel built in initModel. Each call creates its own
 * TransactionListener without the view, parses a successful reply with JsonUtils.deserialize, and
 * reports a failure as the exception's localized message. The list reply is parsed into the same
 * GetHealthRoomDoingBean used for in-progress tasks and sent to getHealthRoomDoingCallBack, so
 * not-started and in-progress lists share one data shape. Start and delete parse only a
 * BaseResponse.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetHealthRoomNotStartModel;
import com.lorlaro.healtht.modules.main.view.GetHealthRoomNotStartResultView;
import com.lorlaro.healtht.modules.main.vo.GetHealthRoomDoingBean;
import com.lorlaro.healtht.modules.main.vo.HealthRoomNotStartRequest;
import com.lorlaro.healtht.modules.main.vo.HealthRoomStartRequest;
import com.lorlaro.healtht.utils.JsonUtils;

// 未开始
public class HealthRoomNotStartPresenter extends BasePresenter<GetHealthRoomNotStartResultView> {
    /**
     * Created in initModel and shared by all three calls; it is null before that.
     */
    private GetHealthRoomNotStartModel notStartModel;

    public HealthRoomNotStartPresenter(GetHealthRoomNotStartResultView view) {
        super(view);
    }

    @Override
    public void initModel() {
        notStartModel = new GetHealthRoomNotStartModel();
    }

    /**
     * The list takes its own HealthRoomNotStartRequest, but its reply goes through the doing-named
     * bean and view callbacks.
     */
    public void healthRoomNotStartList(HealthRoomNotStartRequest request) {
        notStartModel.getHealthRoomNotStartList(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // A view written for in-progress task lists can take this reply without a separate
                // bean type.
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
     * Takes the same request type as deleteTask; only the model method and the view callbacks
     * differ.
     */
    public void startTask(HealthRoomStartRequest request) {
        notStartModel.taskStart(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The start reply is read as the generic BaseResponse type.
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
     * Delete replies are also read as BaseResponse and sent to deleteTaskCallBack.
     */
    public void deleteTask(HealthRoomStartRequest request) {
        notStartModel.taskDelete(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.deleteTaskCallBack(JsonUtils.deserialize(data, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The localized message of the failure is passed through to the view, as in the
                // other two calls.
                mView.deleteTaskError(e.getLocalizedMessage());
            }
        });
    }
}
