/*
 * Declares one callback that receives a GetStepDetailResponse and a no-argument error callback, so
 * a failure carries no detail.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetStepDetailResponse;

public interface GetStepDetailView extends IBaseView {
    void getStepDetailCallBack(GetStepDetailResponse response);

    void getStepDetailError();
}
