/*
 * Event carrying a trace-number analysis response together with the health_type string it belongs
 * to, both passed in through the constructor.
 */
package com.lorlaro.healtht.modules.health.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.health.response.GetHealthTraceNumAnalysisResponse;

public class HealthChartDataEvent extends BaseEvent {
    public GetHealthTraceNumAnalysisResponse response;
    public String health_type;
    public HealthChartDataEvent(GetHealthTraceNumAnalysisResponse response,String health_type) {
        this.health_type = health_type;
        this.response = response;
    }
}
