/*
 * Sends a GetTrackRecordRequest to URLs.GETTRACKRECORD through the inherited BaseModel get call;
 * the request and the caller's listener pass through with no checks here.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetTrackRecordRequest;

public class GetTrackRecordModelImpl extends BaseModel {
    public void getTrackRecordData(GetTrackRecordRequest request, TransactionListener transactionListener){
        get(URLs.GETTRACKRECORD,request,transactionListener);
    }


}
