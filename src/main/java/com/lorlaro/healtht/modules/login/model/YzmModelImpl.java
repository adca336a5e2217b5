/*
 * Two calls share one model whose view is passed up at construction. getYzm sends a GetYzmRequest
 * to URLs.GET_YZM, and check sends a CheckYzmRequest to URLs.CHECK_YZM. Both go as GET requests
 * through BaseModel, and each reports to the listener it is given.
 */
package com.lorlaro.healtht.modules.login.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.login.vo.CheckYzmRequest;
import com.lorlaro.healtht.modules.login.vo.GetYzmRequest;

public class YzmModelImpl extends BaseModel {

    public YzmModelImpl(IBaseView view) {
        super(view);
    }

   public void getYzm(GetYzmRequest request, TransactionListener listener){
       get(URLs.GET_YZM, request, listener);
   }

   public void check(CheckYzmRequest request, TransactionListener listener){
       get(URLs.CHECK_YZM, request, listener);
   }
}
