/*
 * Fetches the details of a heart file by passing the request and the result listener to the
 * inherited get helper, together with the heartFileDetail URL. The reply comes back only through
 * the listener.
 */
package com.lorlaro.healtht.modules.physicaltest.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.physicaltest.vo.HeartFileDetailRequest;

public class HeartFileDetailModel extends BaseModel {

    public void getHeartFileDetail(HeartFileDetailRequest request, TransactionListener listener) {
        get(URLs.heartFileDetail,request,listener);
    }
}
