/*
 * Forwards seven smart-room queries to BaseModel's get, covering the room index, room list,
 * schedule, analysis, student report detail and success cases. Each method pairs one URLs constant
 * with its request object, where there is one, and the caller's listener. The class keeps no
 * state, so the calls are independent and return nothing directly.
 */
package com.lorlaro.healtht.modules.health.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.health.request.GetSmartRoomClassListRequest;
import com.lorlaro.healtht.modules.health.request.GetSmartRoomGoingRequest;
import com.lorlaro.healtht.modules.health.request.GetSmartRoomIndexRequest;
import com.lorlaro.healtht.modules.health.request.GetSmartRoomStudentInfoRequest;
import com.lorlaro.healtht.modules.health.request.GetSuccessCaseDetailRequest;

public class SmartRoomModelImp extends BaseModel {
    public void smartRoomIndex(GetSmartRoomIndexRequest request, TransactionListener listener){
        get(URLs.smartRoomIndex, request, listener);
    }

    public void getSmartRoomsList(GetSmartRoomClassListRequest request, TransactionListener listener){
        get(URLs.getSmartRoomsList, request, listener);
    }

    /**
     * Schedule and analysis both take GetSmartRoomGoingRequest, so one filled request can be
     * reused for the two calls.
     */
    public void getSmartRoomsSchedule(GetSmartRoomGoingRequest request, TransactionListener listener){
        get(URLs.getSmartRoomsSchedule, request, listener);
    }

    public void getSmartRoomsAnalysis(GetSmartRoomGoingRequest request, TransactionListener listener){
        get(URLs.getSmartRoomsAnalysis, request, listener);
    }

    public void getSmartRoomsStudentHealthReportDetail(GetSmartRoomStudentInfoRequest request, TransactionListener listener){
        get(URLs.getSmartRoomsStudentHealthReportDetail, request, listener);
    }

    public void getSmartRoomsSuccessCaseDetail(GetSuccessCaseDetailRequest request, TransactionListener listener){
        get(URLs.getSmartRoomsSuccessCaseDetail, request, listener);
    }

    /**
     * Listing success cases needs no parameters, unlike the detail call above, which takes a
     * GetSuccessCaseDetailRequest.
     */
    public void getSmartRoomsSuccessCase(TransactionListener listener){
        get(URLs.getSmartRoomsSuccessCase, listener);
    }
}
