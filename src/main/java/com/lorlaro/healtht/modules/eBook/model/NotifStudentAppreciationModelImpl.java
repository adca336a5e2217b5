package com.lorlaro.healtht.modules.eBook.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.eBook.vo.NotifStudentAppreciationRequest;

/**
 * Sends a student-reminder request for an appreciation through BaseModel.get, forwarding the
 * request unchanged to URLs.notifAppreication.
 */
public class NotifStudentAppreciationModelImpl extends BaseModel {

    public void notifStudentAppreciation(NotifStudentAppreciationRequest request, TransactionListener listener) {
        get(URLs.notifAppreication, request, listener);
    }
}
