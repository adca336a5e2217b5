/*
 * Requests health-monitoring data for a view. getHealthMonitorData passes the request to the model
 * with a listener. On success the JSON string is parsed into a HealthMonitorDataResponse and
 * handed to getHealthMonitorDataCallback. On failure the view gets getHealthMonitorDataError after
 * the base listener handling. The model is created in initModel, which must run before any
 * request.
 */
package com.lorlaro.healtht.modules.main.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.main.model.GetHealthMonitorDataModelImpl;
import com.lorlaro.healtht.modules.main.view.GetHealthMonitorDataView;
import com.lorlaro.healtht.modules.main.vo.GetHealthMonitorRequest;
import com.lorlaro.healtht.modules.main.vo.HealthMonitorDataResponse;
import com.lorlaro.healtht.utils.JsonUtils;

/**
 * 健康监测数据---presenter实现类
 */
public class GetHealthMonitorDataPresenterImpl extends BasePresenter<GetHealthMonitorDataView> {

    private GetHealthMonitorDataModelImpl getHealthMonitorDataModel;

    public GetHealthMonitorDataPresenterImpl(GetHealthMonitorDataView view) {
        super(view);
    }

    @Override
    public void initModel() {

        getHealthMonitorDataModel = new GetHealthMonitorDataModelImpl();
    }

    public void getHealthMonitorData(GetHealthMonitorRequest request) {
        getHealthMonitorDataModel.getHealthMonitorData(request, new TransactionListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Uses deserialize rather than the deserializeWithNull variant that some sibling
                // presenters use.
                mView.getHealthMonitorDataCallback(JsonUtils.deserialize(result, HealthMonitorDataResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception itself is not forwarded; the view only learns that the request
                // failed.
                mView.getHealthMonitorDataError();
            }
        });
    }

}
