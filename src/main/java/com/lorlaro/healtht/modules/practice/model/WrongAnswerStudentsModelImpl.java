/*
 * Requests the wrong-answer students for a question set by passing the request to the inherited
 * get with URLs.wrongAnswerStudents, and the listener receives the reply.
 */
package com.lorlaro.healtht.modules.practice.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.practice.vo.request.WrongAnswerStudentsRequest;

public class WrongAnswerStudentsModelImpl extends BaseModel {

    public void getWrongAnswerStudents(WrongAnswerStudentsRequest wrongAnswerStudentsRequest, TransactionListener transactionListener) {
        this.get(URLs.wrongAnswerStudents,wrongAnswerStudentsRequest,transactionListener);
    }
}
