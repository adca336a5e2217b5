/*
 * Serves three homework requests for one view through a single GetHomeworkDataModelImpl.
 * getHomeworkData, getLayoutedHomeworkData and checkStartedHomeworkData each pass their request to
 * that model with a fresh listener. Each listener parses the JSON reply into its own response type
 * and routes it to a matching view callback, or calls a matching error callback. Calls share only
 * the model field, so several requests can be in flight at once, and their replies come back on
 * separate callbacks.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetHomeworkDataModelImpl;
import com.lorlaro.healtht.modules.main.view.IGetHomeworkDataView;
import com.lorlaro.healtht.modules.main.vo.CheckStartedHomeworkRequest;
import com.lorlaro.healtht.modules.main.vo.CheckStartedHomeworkResponse;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkRequest;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkResponse;
import com.lorlaro.healtht.modules.main.vo.GetLayoutedHomeworkRequest;
import com.lorlaro.healtht.modules.main.vo.GetLayoutedHomeworkResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHomeworkDataPresenterImpl extends BasePresenter<IGetHomeworkDataView> {
    /**
     * The one model instance used by all three requests; it is null until initModel, so none of
     * them may run before initModel.
     */
    private GetHomeworkDataModelImpl mGetOrDelHomeworkDataModel;

    public GetHomeworkDataPresenterImpl(IGetHomeworkDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetOrDelHomeworkDataModel = new GetHomeworkDataModelImpl();
    }

    public void getHomeworkData(GetHomeworkRequest bean) {
        // Each call builds its own listener, so its reply always reaches getHomeworkDataCallback
        // and never the callbacks of the other two requests.
        mGetOrDelHomeworkDataModel.getHomeworkData(bean, new TransactionListener(mView) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                mView.getHomeworkDataCallback(JsonUtils.deserialize(s, GetHomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHomeworkDataError();
            }
        });
    }

    public void getLayoutedHomeworkData(GetLayoutedHomeworkRequest bean) {
        mGetOrDelHomeworkDataModel.getLayoutedHomeworkData(bean, new TransactionListener(mView) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Parsed into GetLayoutedHomeworkResponse, the type kept apart from the plain
                // homework reply of getHomeworkData.
                mView.getLayoutedHomeworkDataCallback(JsonUtils.deserialize(s, GetLayoutedHomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getLayoutedHomeworkDataError();
            }
        });
    }

    public void checkStartedHomeworkData(CheckStartedHomeworkRequest bean) {
        mGetOrDelHomeworkDataModel.checkStartedHomeworkData(bean, new TransactionListener(mView) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Unlike the other two requests, this reply is parsed with deserializeWithNull
                // rather than deserialize.
                mView.checkStartedHomeworkDataCallback(JsonUtils.deserializeWithNull(s, CheckStartedHomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Each request has its own error callback, so the view can tell which of the three
                // requests failed.
                mView.checkStartedHomeworkDataError();
            }
        });
    }
}
