/*
 * Fetches the appreciation list through BaseModel.get; the caller supplies the TransactionListener
 * that BaseModel reports to.
 */
package com.lorlaro.healtht.modules.eBook.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationDataRequest;

public class GetAppreciationDataModelImpl extends BaseModel {

    /**
     * Forwards the request and listener unchanged to URLs.getAppreicationList.
     */
    public void getAppreciationData(GetAppreciationDataRequest request, TransactionListener listener) {
        get(URLs.getAppreicationList, request, listener);
    }
}
