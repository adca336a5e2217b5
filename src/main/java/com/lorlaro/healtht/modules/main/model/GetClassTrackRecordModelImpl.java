/*
 * Requests URLs.GETCLASSTRACKRECORD by handing a GetClassTrackRecordRequest and the caller's
 * listener directly to the inherited BaseModel get call, with nothing done before or after it.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetClassTrackRecordRequest;

public class GetClassTrackRecordModelImpl extends BaseModel {
    public void getClassTrackRecordData(GetClassTrackRecordRequest request, TransactionListener transactionListener) {
        get(URLs.GETCLASSTRACKRECORD, request, transactionListener);
    }
}
