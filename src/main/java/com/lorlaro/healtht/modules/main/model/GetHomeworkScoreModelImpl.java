/*
 * Sends a GetHomeworkScoreRequest to URLs.GETHOMEWORKSCORE through the inherited BaseModel get
 * call; the request and the caller's listener pass through with no checks here.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkScoreRequest;

public class GetHomeworkScoreModelImpl extends BaseModel {

    public void getHomeworkScoreData(GetHomeworkScoreRequest request,TransactionListener transactionListener){
        get(URLs.GETHOMEWORKSCORE,request,transactionListener);
    }


}
