/*
 * Submits a CreateHomeworkRequest to URLs.creatHomework through the inherited BaseModel post call,
 * handing the caller's listener on with no work done before or after.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.CreateHomeworkRequest;

public class CreateHomeworkModelImpl extends BaseModel {


    public void createHomework(CreateHomeworkRequest request, TransactionListener transactionListener){
        post(URLs.creatHomework,request,transactionListener);
    }
}
