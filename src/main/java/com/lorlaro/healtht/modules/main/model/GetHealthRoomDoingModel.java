/*
 * Drives health room tasks: listing them, starting, deleting and ending a task, reading an error
 * count and starting an analysis. Every call is a GET, and all but the list call take the same
 * HealthRoomStartRequest type.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.HealthRoomDoingRequest;
import com.lorlaro.healtht.modules.main.vo.HealthRoomStartRequest;

public class GetHealthRoomDoingModel extends BaseModel {

    /**
     * Uses the same getHealthHomeList URL as GetHealthRoomAchieveModel and differs only in the
     * request type.
     */
    public void getHealthRoomDoingList(HealthRoomDoingRequest request, TransactionListener listener) {
        get(URLs.getHealthHomeList, request, listener);
    }


    public void taskStart(HealthRoomStartRequest request, TransactionListener listener) {
        get(URLs.healthStartTask, request, listener);
    }

    public void taskDelete(HealthRoomStartRequest request, TransactionListener listener){
        get(URLs.healthDeleteTask,request,listener);
    }

    public void taskEnd(HealthRoomStartRequest request, TransactionListener listener) {
        get(URLs.healthEndTask, request, listener);
    }


    public void getErrorCount(HealthRoomStartRequest request, TransactionListener listener){
        get(URLs.healthErrorCount,request,listener);
    }
    public void startAnalysis(HealthRoomStartRequest request, TransactionListener listener) {
        get(URLs.healthStartAnalysis, request, listener);
    }

}
