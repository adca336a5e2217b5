/*
 * Loads the health-trace index. healthTraceIndex asks HealthTraceModel for the data with no
 * request object and decodes the reply into a GetHealthTraceResultResponse for the
 * HealthTraceIndexView. The model is private and only created in initModel, so initModel has to
 * run before healthTraceIndex.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.HealthTraceIndexView;
import com.lorlaro.healtht.modules.health.model.HealthTraceModel;
import com.lorlaro.healtht.modules.health.response.GetHealthTraceResultResponse;
import com.lorlaro.healtht.utils.JsonUtils;

/**
 *  健康指标首页
 */
public class GetHealthTraceIndexNewsImpl extends BasePresenter<HealthTraceIndexView> {

    private HealthTraceModel traceModel;

    public GetHealthTraceIndexNewsImpl(HealthTraceIndexView mView) {
        super(mView);
    }

    /**
     * Appears before initModel in the class, but depends on it at run time through traceModel.
     */
    public void healthTraceIndex() {
        traceModel.healthTraceIndex(new TransactionListener(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mView.healthTraceIndexCallBack(JsonUtils.deserialize(result, GetHealthTraceResultResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                // The NetWorkException is consumed here, and only the fact of failure reaches the
                // view.
                mView.healthTraceIndexError();
            }
        });
    }

    @Override
    public void initModel() {
        traceModel = new HealthTraceModel();
    }
}
