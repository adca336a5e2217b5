/*
 * Fetches system messages through the inherited get helper at URLs.getSysMessageList, passing the
 * caller's request object and listener unchanged.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetSysMessageRequest;

public class GetSysMessageModelImpl extends BaseModel {

    public void getSysMessageData(GetSysMessageRequest vo, TransactionListener listener) {
        get(URLs.getSysMessageList, vo, listener);
    }
}
