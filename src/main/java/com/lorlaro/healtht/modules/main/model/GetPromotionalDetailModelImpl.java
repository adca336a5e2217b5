/*
 * Requests promotional detail by passing the request object and listener to the inherited get
 * helper at URLs.getActivityDetail.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalDetailRequest;

public class GetPromotionalDetailModelImpl extends BaseModel {

    public void getPromotionalDetail(GetPromotionalDetailRequest vo, TransactionListener listener) {
        get(URLs.getActivityDetail, vo, listener);
    }
}
