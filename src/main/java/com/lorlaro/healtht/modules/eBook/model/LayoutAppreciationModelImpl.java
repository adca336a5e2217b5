package com.lorlaro.healtht.modules.eBook.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.eBook.vo.LayoutAppreciationRequest;

/**
 * Asks the server to lay out an appreciation assignment through BaseModel.get, forwarding the
 * request unchanged to URLs.layoutAppreciation.
 */
public class LayoutAppreciationModelImpl extends BaseModel {

    public void layoutAppreciation(LayoutAppreciationRequest request, TransactionListener listener) {
        get(URLs.layoutAppreciation, request, listener);
    }
}
