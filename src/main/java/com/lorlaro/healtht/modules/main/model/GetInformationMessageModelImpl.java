/*
 * Passes an information-message request and the listener to the inherited get helper under
 * URLs.getInformationMessageList; the class keeps no state between calls.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.GetInformationMessageRequest;

public class GetInformationMessageModelImpl extends BaseModel {

    public void getInformationMessageData(GetInformationMessageRequest vo, TransactionListener listener) {
        get(URLs.getInformationMessageList, vo, listener);
    }
}
