/*
 * Calls the inherited two-argument get with the getHomeInformation URL and the listener, sending
 * no request object.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;

public class GetHomeInformationModelImpl extends BaseModel {

    public void getHomeActivity(TransactionListener listener) {
        get(URLs.getHomeInformation, listener);
    }
}
