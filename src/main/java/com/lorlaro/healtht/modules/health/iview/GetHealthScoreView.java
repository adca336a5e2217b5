/*
 * Declares one callback that receives a GetHealthScoreResponse and a no-argument error callback,
 * so a failure carries no detail.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetHealthScoreResponse;

public interface GetHealthScoreView extends IBaseView {

    void getHealthScoreCallBack(GetHealthScoreResponse response);

    void getHealthScoreError();
}
