/*
 * Forwards a home-ads request to the inherited get helper under the URLs.getAdList constant,
 * passing the caller's listener along unchanged.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetHomeAdsDataRequest;

public class GetHomeAdsDataModelImpl extends BaseModel {

    public void getHomeAdsData(GetHomeAdsDataRequest vo, TransactionListener listener) {
        get(URLs.getAdList, vo, listener);
    }
}
