/*
 * Sends a CreatAttendanceRequest to URLs.CREATATTENDANCE through the inherited BaseModel get call,
 * not post, and passes the caller's listener along unchanged.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.CreatAttendanceRequest;

public class CreatAttendanceModelImpl extends BaseModel {

    public  void creatAttendance(CreatAttendanceRequest request,TransactionListener transactionListener){
        get(URLs.CREATATTENDANCE,request,transactionListener);
    }
}
