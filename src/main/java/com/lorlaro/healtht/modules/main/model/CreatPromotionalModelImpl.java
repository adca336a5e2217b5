/*
 * Sends an activity-creation request as a POST to the create-activity URL and passes the listener
 * through so the caller receives the response.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.CreatPromotionalRequest;

/**
 * 创建活动
 */
public class CreatPromotionalModelImpl extends BaseModel {

    public void creatPromotional(CreatPromotionalRequest request, TransactionListener listener) {
        post(URLs.creatActivity, request, listener);
    }

}
