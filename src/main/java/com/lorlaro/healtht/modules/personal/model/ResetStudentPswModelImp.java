/*
 * Sends a ResetStudentPswRequest to the resetStudentPsw endpoint through the base class's get. The
 * result arrives only through the listener the caller passes in.
 */
package com.lorlaro.healtht.modules.personal.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.personal.vo.ResetStudentPswRequest;

public class ResetStudentPswModelImp extends BaseModel {

    public void modStudentPsw(ResetStudentPswRequest request, TransactionListener listener) {
        get(URLs.resetStudentPsw, request, listener);
    }
}
