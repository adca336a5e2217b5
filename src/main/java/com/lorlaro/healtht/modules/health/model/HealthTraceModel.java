/*
 * Wraps six health-trace endpoints around BaseModel's get and post. The submit call posts a body,
 * while the others read with get. None of the methods hold or share state, and each returns void,
 * so results reach callers only through the listener they pass in.
 */
package com.lorlaro.healtht.modules.health.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.health.request.GetHealthTraceDayNumRequest;
import com.lorlaro.healtht.modules.health.request.GetHealthTraceNumRequest;
import com.lorlaro.healtht.modules.health.request.HealthTraceRequest;
import com.lorlaro.healtht.modules.health.request.HealthTraceSubmitRequest;

public class HealthTraceModel extends BaseModel {

    /**
     * Needs no request object and calls the form of get that takes only a URL and a listener.
     */
    public void healthTraceIndex(TransactionListener listener) {
        get(URLs.healthTraceIndex, listener);
    }

    public void healthTraceSubmit(HealthTraceSubmitRequest request, TransactionListener listener) {
        post(URLs.healthTraceSubmit, request, listener);
    }

    public void healthTraceProjectIndex(HealthTraceRequest request, TransactionListener listener) {
        get(URLs.healthTraceProjectIndex, request, listener);
    }

    /**
     * Takes the same HealthTraceRequest type as healthTraceProjectIndex, so one request object can
     * drive both the project index call and the history list call.
     */
    public void healthTraceHistoryList(HealthTraceRequest request, TransactionListener listener) {
        get(URLs.healthTraceHistoryList, request, listener);
    }

    public void getHealthTraceNumAnalysis(GetHealthTraceNumRequest request, TransactionListener listener){
        get(URLs.getHealthTraceNumAnalysis, request, listener);
    }

    public void getHealthTraceDayNum(GetHealthTraceDayNumRequest request, TransactionListener listener){
        get(URLs.getHealthTraceDayNum, request, listener);
    }


}
