/*
 * Sends a GetExamScoreRequest to URLs.GETEXAMSCORE through the inherited BaseModel get call; the
 * request and the caller's listener pass through with no checks here.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetExamScoreRequest;

public class GetExamScoreModelImpl extends BaseModel {

    public void getExamScoreData(GetExamScoreRequest request,TransactionListener transactionListener){
        get(URLs.GETEXAMSCORE,request,transactionListener);
    }



}
