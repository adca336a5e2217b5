/*
 * Saves an exam by passing the request and listener to the inherited post helper at URLs.saveExam;
 * it is the only model here that uses post instead of get.
 */
package com.lorlaro.healtht.modules.performance.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.performance.vo.request.SaveExamRequest;

public class SaveExamModelImpl extends BaseModel {
    public void saveExam(SaveExamRequest request, TransactionListener transactionListener){
        post(URLs.saveExam, request, transactionListener);
    }
}
