/*
 * Declares a single presenter request that loads a test result from a LoadTestResultRequest.
 */
package com.lorlaro.healtht.modules.performance.presenter;

import com.lorlaro.healtht.modules.performance.vo.request.LoadTestResultRequest;

public interface IPerformancePresenter {
     void loadTestResult(LoadTestResultRequest loadTestResultRequest);
}
