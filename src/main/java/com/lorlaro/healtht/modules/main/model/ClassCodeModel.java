/*
 * Fetches class codes and device codes with GET requests built from the given request objects, and
 * each result goes to the supplied listener.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.ClassCodeRequest;
import com.lorlaro.healtht.modules.main.vo.DeviceCodeRequest;

public class ClassCodeModel extends BaseModel {


    public void getClassCode(ClassCodeRequest request,TransactionListener listener){
        get(URLs.getHealthClassCode,request,listener);
    }


    /**
     * Same pattern as getClassCode, but against the device-code URL.
     */
    public void getDeviceCode(DeviceCodeRequest request,TransactionListener listener){
        get(URLs.getHealthDeviceCode,request,listener);
    }
}
