/*
 * Fetches the promotional list through the inherited get helper, using URLs.getActivityList with
 * the caller's request object and listener.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalRequest;

public class GetPromotionalModelImpl extends BaseModel {

    public void getPromotional(GetPromotionalRequest vo, TransactionListener listener) {
        get(URLs.getActivityList, vo, listener);
    }
}
