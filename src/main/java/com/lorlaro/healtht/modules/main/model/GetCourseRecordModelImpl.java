/*
 * Sends a GetCourseRecordRequest to URLs.teachingStartLog through the inherited BaseModel get
 * call; the request and the caller's listener pass through with no checks here.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetCourseRecordRequest;

public class GetCourseRecordModelImpl  extends BaseModel {

    public void teachingStartLog(GetCourseRecordRequest request,TransactionListener transactionListener){
        get(URLs.teachingStartLog,request,transactionListener);
    }
}
