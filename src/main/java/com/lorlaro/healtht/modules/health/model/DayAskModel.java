/*
 * Wraps three daily-question endpoints behind the inherited get and post calls of BaseModel. The
 * class keeps no state, so each call only forwards its URLs constant, any request object and the
 * caller's listener, and returns nothing directly.
 */
package com.lorlaro.healtht.modules.health.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.health.request.UploadDayAskRequest;

public class DayAskModel extends BaseModel {

    public void getStudentDailyQuestion(TransactionListener listener){
        get(URLs.studentDailyQuestion, listener);
    }

    public void uploadDayAsk(UploadDayAskRequest uploadDayAskRequest, TransactionListener listener){
        // Unlike the two reads, the answer upload goes through post, with the request object
        // passed along.
        post(URLs.studentDailyQuestionUpload, uploadDayAskRequest, listener);
    }

    public void studentDailyQuestionAnalysis(TransactionListener listener){
        get(URLs.studentDailyQuestionAnalysis, listener);
    }

}
