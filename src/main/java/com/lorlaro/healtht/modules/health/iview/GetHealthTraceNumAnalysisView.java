/*
 * Declares one callback for the trace count analysis result and a no-argument error callback, so a
 * failure gives the implementer no detail.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetHealthTraceNumAnalysisResponse;

/**
 * 健康打卡统计
 */
public interface GetHealthTraceNumAnalysisView extends IBaseView {
    void getHealthTraceNumAnalysisCallBack(GetHealthTraceNumAnalysisResponse response);

    void getHealthTraceNumAnalysisError();
}
