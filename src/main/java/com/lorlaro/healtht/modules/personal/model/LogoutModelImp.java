/*
 * Sends logout and teacher reminder-setting requests, each through the base class's get. The view
 * is passed to BaseModel when the model is built.
 */
package com.lorlaro.healtht.modules.personal.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.personal.vo.LogoutRequest;
import com.lorlaro.healtht.modules.personal.vo.TixingRequest;

public class LogoutModelImp extends BaseModel {

    public LogoutModelImp(IBaseView baseView) {
        super(baseView);
    }

    public void logout(LogoutRequest request, TransactionListener listener) {
        get(URLs.LOGOUT, request, listener);
    }

    /**
     * Shares this model with logout but targets the setTeacherSign endpoint with a TixingRequest.
     */
    public void setTeacherSign(TixingRequest request, TransactionListener listener) {
        get(URLs.setTeacherSign, request, listener);
    }
}
