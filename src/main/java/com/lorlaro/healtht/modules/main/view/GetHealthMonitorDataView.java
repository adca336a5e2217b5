/*
 * Declares the health monitor data result pair, with a typed response on success and no arguments
 * on error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.HealthMonitorDataResponse;

public interface GetHealthMonitorDataView extends IBaseView {
    void getHealthMonitorDataCallback(HealthMonitorDataResponse response);

    void getHealthMonitorDataError();
}
