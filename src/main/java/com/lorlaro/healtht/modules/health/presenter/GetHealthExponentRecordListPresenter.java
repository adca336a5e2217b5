/*
 * Presenter that loads the school's health-index report records. It passes the request to
 * GetHealthExponentModel, parses the JSON reply into GetSchoolHealthReportListResponse, and
 * forwards it unchanged to getSchoolHealthReportListCallBack. On a network failure it calls
 * getSchoolHealthReportListError. The model is assigned only in initModel, so that must run first.
 */
package com.lorlaro.healtht.modules.health.presenter;

import com.lorlaro.healtht.base.BasePresenter;
import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.health.iview.GetSchoolHealthReportListView;
import com.lorlaro.healtht.modules.health.model.GetHealthExponentModel;
import com.lorlaro.healtht.modules.health.request.GetSchoolHealthReportListRequest;
import com.lorlaro.healtht.modules.health.response.GetSchoolHealthReportListResponse;
import com.lorlaro.healtht.utils.JsonUtils;

public class GetHealthExponentRecordListPresenter extends BasePresenter<GetSchoolHealthReportListView> {
    /**
     * Model for the report-list query; it is null until initModel assigns it.
     */
    GetHealthExponentModel getHealthModel;

    public GetHealthExponentRecordListPresenter(GetSchoolHealthReportListView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getHealthModel = new GetHealthExponentModel();
    }

    /**
     * 获取健康指数记录
     */
    public void getSchoolHealthReportList(GetSchoolHealthReportListRequest request) {
        // Each call sends one request and leads to exactly one of the two view callbacks,
        // depending on the outcome.
        getHealthModel.getSchoolHealthReportList(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                GetSchoolHealthReportListResponse response = JsonUtils.deserialize(result, GetSchoolHealthReportListResponse.class);
                mView.getSchoolHealthReportListCallBack(response);
            }

            @Override
            public void onFailure(NetWorkException netWorkException) {
                super.onFailure(netWorkException);
                mView.getSchoolHealthReportListError();
            }
        });

    }

}
