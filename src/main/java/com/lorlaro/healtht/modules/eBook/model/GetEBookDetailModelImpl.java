/*
 * Offers two lookups that take the same GetEBookDetailRequest but go to different endpoints:
 * e-book content and auxiliary material content. Both pass through BaseModel.get.
 */
package com.lorlaro.healtht.modules.eBook.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookDetailRequest;

public class GetEBookDetailModelImpl extends BaseModel {

    /**
     * Sends the request to URLs.getEBookContent.
     */
    public void GetEBookDetailList(GetEBookDetailRequest request, TransactionListener listener) {
        get(URLs.getEBookContent, request, listener);
    }
    /**
     * Uses the same request type as GetEBookDetailList but sends it to URLs.getMaterialContent.
     */
    public void GetAuxiliaryDetailList(GetEBookDetailRequest request, TransactionListener listener) {
        get(URLs.getMaterialContent, request, listener);
    }
}
