/*
 * Sends a DelHomeworkRequest to URLs.delHomework with the inherited get call rather than post, and
 * passes the caller's listener on without handling of its own.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.DelHomeworkRequest;

public class DelHomeworkModelImpl extends BaseModel {
    public void delHomeworkData(DelHomeworkRequest request,TransactionListener transactionListener){
        get(URLs.delHomework,request,transactionListener);
    }
}
