/*
 * Queries URLs.ATTENTDANCELIST by passing a GetAttendaceRequest and the caller's listener straight
 * to the inherited BaseModel get call, adding no logic of its own.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetAttendaceRequest;

public class GetAttendanceDataModelImpl extends BaseModel {
    public void getAttentdanceData(GetAttendaceRequest request, TransactionListener transactionListener) {
        get(URLs.ATTENTDANCELIST, request, transactionListener);
    }
}
