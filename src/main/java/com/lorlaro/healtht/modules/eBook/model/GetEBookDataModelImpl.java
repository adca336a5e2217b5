/*
 * Fetches the e-book list through BaseModel.get; the caller supplies the TransactionListener that
 * BaseModel reports to.
 */
package com.lorlaro.healtht.modules.eBook.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookDataRequest;

public class GetEBookDataModelImpl extends BaseModel {

    /**
     * Forwards the request and listener unchanged to URLs.getEbookDataList.
     */
    public void getEBookData(GetEBookDataRequest request, TransactionListener listener) {
        get(URLs.getEbookDataList, request, listener);
    }
}
