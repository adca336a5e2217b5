/*
 * Sends a GetGrowUpRecordRequest to URLs.GETGROWUPRECORD through the inherited BaseModel get call;
 * the request and the caller's listener pass through with no checks here.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetGrowUpRecordRequest;

public class GetGrowUpRecordModelImpl extends BaseModel {

    public void getGrowUpRecordData(GetGrowUpRecordRequest request, TransactionListener transactionListener) {
        get(URLs.GETGROWUPRECORD, request, transactionListener);
    }
}
