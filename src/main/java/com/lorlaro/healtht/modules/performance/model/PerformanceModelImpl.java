/*
 * Implements IPerformanceModel by passing the test-result request and its listener unchanged to
 * the inherited get helper at the GETTESTRESULT endpoint.
 */
package com.lorlaro.healtht.modules.performance.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.performance.vo.request.LoadTestResultRequest;

/**
 * Declares no constructor, so it uses BaseModel's no-argument constructor, unlike the analysis
 * models that take an IBaseView.
 */
public class PerformanceModelImpl extends BaseModel implements IPerformanceModel {
    @Override
    public void loadTestResult(LoadTestResultRequest loadTestResultRequest,
                               TransactionListener transactionListener) {
        get(URLs.GETTESTRESULT,loadTestResultRequest,transactionListener);
    }
}
