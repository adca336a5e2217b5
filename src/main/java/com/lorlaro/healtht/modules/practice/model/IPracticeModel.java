/*
 * Contract for loading the practice question list, with the result delivered to a listener
 * callback.
 */
package com.lorlaro.healtht.modules.practice.model;

import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.practice.vo.request.LoadPracticesRequest;

public interface IPracticeModel {
    public void loadPractices(LoadPracticesRequest loadPracticesRequest, TransactionListener transactionListener);
}
