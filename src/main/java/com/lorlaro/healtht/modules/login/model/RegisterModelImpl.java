/*
 * The constructor hands the view to BaseModel. register then posts a RegisterRequest to
 * URLs.REGISTER and reports the outcome to the given listener.
 */
package com.lorlaro.healtht.modules.login.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.login.vo.RegisterRequest;

public class RegisterModelImpl extends BaseModel {

    public RegisterModelImpl(IBaseView view) {
        super(view);
    }

    public void register(RegisterRequest request, TransactionListener listener){
       post(URLs.REGISTER, request, listener);
   }
}
