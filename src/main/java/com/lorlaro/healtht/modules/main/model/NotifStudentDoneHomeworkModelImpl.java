/*
 * Sends a NotifStudentDoneHomeworkRequest to URLs.notifStudent through the inherited BaseModel get
 * call; the request and the caller's listener pass through with no checks here.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.NotifStudentDoneHomeworkRequest;

public class NotifStudentDoneHomeworkModelImpl extends BaseModel {

    public void notifStudent(NotifStudentDoneHomeworkRequest request, TransactionListener transactionListener) {
        get(URLs.notifStudent, request, transactionListener);
    }

}
