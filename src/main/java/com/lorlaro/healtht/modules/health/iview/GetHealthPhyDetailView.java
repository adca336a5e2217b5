/*
 * Declares one callback that receives a GetPhysicalDetailResponse and a no-argument error
 * callback, so a failure carries no detail.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetPhysicalDetailResponse;

public interface GetHealthPhyDetailView extends IBaseView {
    void getHealthPhyDetailCallBack(GetPhysicalDetailResponse response);

    void getHealthPhyDetailError();
}
