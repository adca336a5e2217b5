/*
 * Forwards a copy-paper request and its listener, unchanged, to the inherited get helper at the
 * mobileTeacherCopyPaper endpoint.
 */
package com.lorlaro.healtht.modules.performance.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.performance.vo.request.CopyExamRequest;

/**
 * Declares no constructor, so construction relies on a no-argument BaseModel constructor.
 */
public class CopyExamModelImpl extends BaseModel{

    public void copyPaper(CopyExamRequest request, TransactionListener transactionListener){
        get(URLs.mobileTeacherCopyPaper, request, transactionListener);
    }

}
