/*
 * The constructor passes the view up to BaseModel. forget then posts a ForgetPswRequest to
 * URLs.FORGET and reports the outcome to the supplied listener.
 */
package com.lorlaro.healtht.modules.login.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.login.vo.ForgetPswRequest;

public class ForgetModelImpl extends BaseModel {

    public ForgetModelImpl(IBaseView view) {
        super(view);
    }

    public void forget(ForgetPswRequest request, TransactionListener listener){
       post(URLs.FORGET, request, listener);
   }
}
