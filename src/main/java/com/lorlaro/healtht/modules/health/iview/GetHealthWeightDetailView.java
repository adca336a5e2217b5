/*
 * Declares one callback that receives a GetHealthWeightDetailResponse and a no-argument error
 * callback, so a failure carries no detail.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetHealthWeightDetailResponse;

public interface GetHealthWeightDetailView extends IBaseView {
    void getHealthWeightDetailCallBack(GetHealthWeightDetailResponse response);

    void getHealthWeightDetailError();
}
