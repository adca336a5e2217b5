/*
 * Fetches appreciation content through BaseModel.get; the caller supplies the TransactionListener
 * that BaseModel reports to.
 */
package com.lorlaro.healtht.modules.eBook.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationContentRequest;

public class GetAppreciationContentModelImpl extends BaseModel {

    /**
     * Forwards the request and listener unchanged to URLs.getAppreicationContent.
     */
    public void getAppreciationContent(GetAppreciationContentRequest request, TransactionListener listener) {
        get(URLs.getAppreicationContent, request, listener);
    }
}
