/*
 * Callback contract for loading a page of test results, with a success callback carrying the
 * parsed list and an argument-less error callback.
 */
package com.lorlaro.healtht.modules.performance.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.performance.vo.response.LoadTestResultResponse;

public interface IPerformanceView extends IBaseView {
    void loadTestResultCallback(LoadTestResultResponse testResultResponse);

    void loadTestResultErrorCallback();
}
