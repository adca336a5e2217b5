package com.lorlaro.healtht.modules.eBook.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;

/**
 * Fetches the e-book home data from URLs.getEbookHomeData; unlike the other models, this call
 * passes no request object, only the listener.
 */
public class GetEBookHomeDataModelImpl extends BaseModel {

    public void getEBookHomeData(TransactionListener listener) {
        get(URLs.getEbookHomeData, listener);
    }
}
