/*
 * Sends a LayoutHomeworkRequest to URLs.LAYOUTHOMEWORK through the inherited BaseModel get call,
 * not post; the request and the caller's listener pass through unchecked.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.LayoutHomeworkRequest;

public class LayoutHomeworkModelImpl extends BaseModel {
    public void layoutHomeworkData(LayoutHomeworkRequest request, TransactionListener transactionListener) {
        get(URLs.LAYOUTHOMEWORK, request,transactionListener );
    }
}
