/*
 * Offers two exam calls that both use the inherited BaseModel get call, deletion included.
 * getExamData sends a GetExamRequest to URLs.GETEXAMLIST, and delExamData sends a DelExamRequest
 * to URLs.DELEXAM.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.DelExamRequest;
import com.lorlaro.healtht.modules.main.vo.GetExamRequest;

public class GetOrDelExamDataModelImpl extends BaseModel {
    public void getExamData(GetExamRequest request, TransactionListener transactionListener) {
        get(URLs.GETEXAMLIST, request, transactionListener);
    }

    public void delExamData(DelExamRequest request, TransactionListener transactionListener) {
        get(URLs.DELEXAM, request, transactionListener);
    }
}
