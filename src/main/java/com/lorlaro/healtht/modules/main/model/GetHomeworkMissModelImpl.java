/*
 * Sends a GetHomeworkMissRequest to URLs.GETHOMEWORKMISS through the inherited BaseModel get call;
 * the request and the caller's listener pass through with no checks here.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkMissRequest;

public class GetHomeworkMissModelImpl extends BaseModel {
    public void getHomeworkMissData(GetHomeworkMissRequest request,TransactionListener transactionListener){
        get(URLs.GETHOMEWORKMISS,request,transactionListener);
    }

}
