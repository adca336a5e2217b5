/*
 * Reads archive detail with a GET to the getArchivesDetail URL, using a GetGrowUpDetailRequest,
 * and delivers the result to the listener.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetGrowUpDetailRequest;

public class GetGrowUpDetailModelImpl extends BaseModel {

    public void getGrowUpDetail(GetGrowUpDetailRequest request, TransactionListener listener) {
        get(URLs.getArchivesDetail, request, listener);
    }

}
