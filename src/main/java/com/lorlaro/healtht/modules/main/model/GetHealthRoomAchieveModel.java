/*
 * Fetches the health home list with a GET; GetHealthRoomDoingModel calls the same URL with its own
 * request type.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.HealthRoomAchieveRequest;

public class GetHealthRoomAchieveModel extends BaseModel {

    public void getHealthRoomAchieveList(HealthRoomAchieveRequest request, TransactionListener listener) {
        get(URLs.getHealthHomeList, request, listener);
    }
}
