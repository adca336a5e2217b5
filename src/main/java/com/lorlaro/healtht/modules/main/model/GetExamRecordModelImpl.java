/*
 * Sends an ExamRecordRequest to URLs.getExamRecord through the inherited BaseModel get call; the
 * request and the caller's listener pass through with no checks here.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.ExamRecordRequest;

public class GetExamRecordModelImpl extends BaseModel {
    public void getExamRecordData(ExamRecordRequest request, TransactionListener transactionListener) {
        get(URLs.getExamRecord, request, transactionListener);
    }
}
