/*
 * Queries URLs.GETATTENDETAIL by passing a GetAttendaceDetailRequest and the caller's listener
 * straight to the inherited BaseModel get call, adding no logic of its own.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetAttendaceDetailRequest;

public class GetAttendanceDetailModelImpl extends BaseModel {
    public void getAttendanceDetail(GetAttendaceDetailRequest request, TransactionListener transactionListener) {
        get(URLs.GETATTENDETAIL, request, transactionListener);
    }
}
