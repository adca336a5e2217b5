/*
 * Sends a BindPhoneRequest to URLs.bindTeacherPhone as a GET through the inherited helper,
 * reporting the result to the given listener.
 */
package com.lorlaro.healtht.modules.login.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.login.vo.BindPhoneRequest;

public class BindPhoneModelImpl extends BaseModel {

   public void bindPhone(BindPhoneRequest request, TransactionListener listener){
       get(URLs.bindTeacherPhone, request, listener);
   }
}
