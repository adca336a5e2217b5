/*
 * Fetches the appreciation pandect through BaseModel.get; the caller supplies the
 * TransactionListener that BaseModel reports to.
 */
package com.lorlaro.healtht.modules.eBook.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationPandectRequest;

public class GetAppreciationPandectModelImpl extends BaseModel {

    /**
     * Forwards the request and listener unchanged to URLs.getAppreicationPandect.
     */
    public void getAppreciationPandect(GetAppreciationPandectRequest request, TransactionListener listener) {
        get(URLs.getAppreicationPandect, request, listener);
    }
}
