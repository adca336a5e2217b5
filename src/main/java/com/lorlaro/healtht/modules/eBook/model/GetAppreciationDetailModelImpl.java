/*
 * Fetches one appreciation's detail through BaseModel.get; the caller supplies the
 * TransactionListener that BaseModel reports to.
 */
package com.lorlaro.healtht.modules.eBook.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationDetailRequest;

public class GetAppreciationDetailModelImpl extends BaseModel {

    /**
     * Forwards the request and listener unchanged to URLs.getAppreicationDetail.
     */
    public void getAppreciationDetail(GetAppreciationDetailRequest request, TransactionListener listener) {
        get(URLs.getAppreicationDetail, request, listener);
    }
}
