/*
 * Contract for loading one specified practice, with the result delivered to the supplied listener.
 */
package com.lorlaro.healtht.modules.practice.model;

import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.practice.vo.request.LoadSpecifiedPracticeRequest;

public interface IPracticeSpecifiedModel {
    public void loadSpecifiedPractice(LoadSpecifiedPracticeRequest loadSpecifiedPracticeRequest, TransactionListener transactionListener);
}
