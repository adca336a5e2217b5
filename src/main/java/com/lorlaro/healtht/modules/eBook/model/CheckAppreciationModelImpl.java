/*
 * Sends a check-appreciation request through BaseModel.get; the caller supplies the
 * TransactionListener that BaseModel reports to.
 */
package com.lorlaro.healtht.modules.eBook.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.eBook.vo.CheckAppreciationRequest;

public class CheckAppreciationModelImpl extends BaseModel {

    /**
     * Forwards the request and listener unchanged to URLs.checkAppreication.
     */
    public void checkAppreciation(CheckAppreciationRequest request, TransactionListener listener) {
        get(URLs.checkAppreication, request, listener);
    }
}
