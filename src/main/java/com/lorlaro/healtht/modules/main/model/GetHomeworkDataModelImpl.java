/*
 * Wraps three homework queries, each passing its own request type and the caller's listener to the
 * inherited BaseModel get call, aimed at GETHOMEWORKLIST, GETLAYOUTEDHOMEWORK and
 * CHECKSTARTEDHOMEWORK respectively. The class declares no fields, so the methods share no state
 * here and need no call order among themselves.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.CheckStartedHomeworkRequest;
import com.lorlaro.healtht.modules.main.vo.GetHomeworkRequest;
import com.lorlaro.healtht.modules.main.vo.GetLayoutedHomeworkRequest;

public class GetHomeworkDataModelImpl extends BaseModel {

    public void getHomeworkData(GetHomeworkRequest request, TransactionListener transactionListener) {
        get(URLs.GETHOMEWORKLIST, request,transactionListener );
    }


    public void getLayoutedHomeworkData(GetLayoutedHomeworkRequest request, TransactionListener transactionListener) {
        get(URLs.GETLAYOUTEDHOMEWORK, request,transactionListener );
    }

    public void checkStartedHomeworkData(CheckStartedHomeworkRequest request, TransactionListener transactionListener) {
        get(URLs.CHECKSTARTEDHOMEWORK, request, transactionListener);
    }
}
