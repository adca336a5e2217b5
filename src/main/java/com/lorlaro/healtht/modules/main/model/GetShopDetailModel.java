/*
 * Sends a GetShopSignListRequest to URLs.studentHealthShopSignList through the inherited BaseModel
 * get call; the request and the caller's listener pass through with no checks here.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetShopSignListRequest;

public class GetShopDetailModel extends BaseModel {


    public void  studentHealthShopSignList(GetShopSignListRequest request, TransactionListener transactionListener){
        get(URLs.studentHealthShopSignList,request,transactionListener);
    }


}
