/*
 * Posts a LoginRequest to URLs.LOGIN through BaseModel, and the outcome goes to the supplied
 * listener.
 */
package com.lorlaro.healtht.modules.login.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.login.vo.LoginRequest;

public class LoginModelImpl extends BaseModel {

   public void login(LoginRequest request, TransactionListener listener){
       post(URLs.LOGIN, request, listener);
   }
}
