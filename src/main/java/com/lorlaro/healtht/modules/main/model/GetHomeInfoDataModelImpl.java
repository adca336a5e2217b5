/*
 * Requests home info through the inherited get helper with only a URL and a listener; no request
 * object is sent.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;

public class GetHomeInfoDataModelImpl extends BaseModel {

    public void getHomeInfoData(TransactionListener listener) {
        get(URLs.getHomeInfo, listener);
    }
}
