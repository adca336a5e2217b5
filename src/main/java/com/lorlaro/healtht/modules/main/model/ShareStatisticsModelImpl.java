/*
 * Reports share statistics by passing the request object and listener to the inherited get helper
 * at URLs.shareStatistics.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.ShareStatisticsRequest;

public class ShareStatisticsModelImpl extends BaseModel {

    public void shareStatistics(ShareStatisticsRequest vo, TransactionListener listener) {
        get(URLs.shareStatistics, vo, listener);
    }
}
