/*
 * Sends a GetCourseRequest to URLs.teachList through the inherited BaseModel get call; the request
 * and the caller's listener pass through with no checks here.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetCourseRequest;

public class GetCourseModelImpl  extends BaseModel{
    public void getCourseData(GetCourseRequest request,TransactionListener transactionListener){
        get(URLs.teachList,request,transactionListener);
    }
}
