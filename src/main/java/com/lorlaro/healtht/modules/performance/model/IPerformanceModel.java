/*
 * Declares one operation that loads answer results for a LoadTestResultRequest; the
 * TransactionListener is passed along, and the method returns nothing.
 */
package com.lorlaro.healtht.modules.performance.model;

import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.modules.performance.vo.request.LoadTestResultRequest;

public interface IPerformanceModel {

    /**
     * 答题结果
     * @param loadTestResultRequest
     * @param transactionListener
     */
    void loadTestResult(LoadTestResultRequest loadTestResultRequest, TransactionListener transactionListener);
}
