/*
 * Sends a GetCourseContentRequest to URLs.teachContent through the inherited BaseModel get call;
 * the request and the caller's listener pass through with no checks here.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetCourseContentRequest;

public class GetCourseContentModelImpl  extends BaseModel {
    public void teachContent(GetCourseContentRequest request,TransactionListener transactionListener){
        get(URLs.teachContent,request,transactionListener);
    }
}
