/*
 * Saves homework by posting the request to URLs.saveHomeWork through the inherited post, and the
 * listener receives the response.
 */
package com.lorlaro.healtht.modules.practice.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.practice.vo.SaveHomeWorkRequest;

public class SaveHomeWorkModelImpl extends BaseModel {

    public void saveHomeWork(SaveHomeWorkRequest saveHomeWorkRequest, TransactionListener transactionListener) {
        post(URLs.saveHomeWork,saveHomeWorkRequest,transactionListener);
    }
}
