/*
 * Sends a new practice to the server by passing the request and listener to the inherited post
 * with the URLs.addPractice address, so the reply reaches that listener.
 */
package com.lorlaro.healtht.modules.practice.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.practice.vo.AddPreviewPracticeRequest;

public class AddPracticeModelImpl extends BaseModel {

    public void addPractice(AddPreviewPracticeRequest addPreviewPracticeRequest, TransactionListener transactionListener) {
        post(URLs.addPractice,addPreviewPracticeRequest,transactionListener);
    }
}
