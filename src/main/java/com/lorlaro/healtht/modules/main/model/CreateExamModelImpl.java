/*
 * Submits a CreateExamRequest to URLs.creatExam with the inherited post call, unlike most models
 * in this package, which use get, and passes the listener along unchanged.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.CreateExamRequest;

public class CreateExamModelImpl extends BaseModel {
    public void createHomework(CreateExamRequest request, TransactionListener transactionListener) {
        post(URLs.creatExam, request, transactionListener);
    }
}
