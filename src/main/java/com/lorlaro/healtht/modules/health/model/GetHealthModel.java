/*
 * Wraps five student health-project queries in calls to BaseModel's get, each forwarding one URLs
 * constant, a request object and the caller's listener unchanged.
 */
package com.lorlaro.healtht.modules.health.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.health.request.GetHealthAdviseRequest;
import com.lorlaro.healtht.modules.health.request.GetHealthInfoRequest;
import com.lorlaro.healtht.modules.health.request.GetHealthListRequest;

public class GetHealthModel extends BaseModel {
    public void getHealthInfo(GetHealthInfoRequest request, TransactionListener listener) {
        get(URLs.studentHealthProjectInfo, request, listener);
    }

    public void getHealthList(GetHealthListRequest request, TransactionListener listener) {
        get(URLs.studentHealthProjectList, request, listener);
    }

    public void getHealthAdviceList(GetHealthAdviseRequest request,TransactionListener listener){
        get(URLs.studentHealthUnnormalAdvice, request, listener);
    }

    /**
     * Shares GetHealthAdviseRequest with getHealthAdviceList, so the advice endpoint and the
     * record-info endpoint are driven by the same request type.
     */
    public void getHealthResultList(GetHealthAdviseRequest request, TransactionListener listener){
        get(URLs.studentHealthRecordInfo, request, listener);
    }


    /**
     * Takes the same GetHealthListRequest as getHealthList but targets
     * studentHealthProjectInfoNew.
     */
    public void getHealthResultNewList(GetHealthListRequest request, TransactionListener listener) {
        get(URLs.studentHealthProjectInfoNew, request, listener);
    }


}
