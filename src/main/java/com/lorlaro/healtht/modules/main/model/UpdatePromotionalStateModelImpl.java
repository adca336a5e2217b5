/*
 * Updates a promotional entry's state by passing the request object and listener to the inherited
 * get helper at URLs.updateActivityState.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.UpdatePromotionalStateRequest;

public class UpdatePromotionalStateModelImpl extends BaseModel {

    public void updatePromotionalState(UpdatePromotionalStateRequest vo, TransactionListener listener) {
        get(URLs.updateActivityState, vo, listener);
    }
}
