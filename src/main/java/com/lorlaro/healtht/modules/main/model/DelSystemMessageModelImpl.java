/*
 * Deletes a system message through a GET to the delete-message URL, and the supplied listener
 * receives the result.
 */
package com.lorlaro.healtht.modules.main.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.main.vo.DelSystemMessageRequest;

public class DelSystemMessageModelImpl extends BaseModel {

    public void delSystemMessageData(DelSystemMessageRequest request, TransactionListener listener) {
        get(URLs.delSysMessage, request, listener);
    }

}
