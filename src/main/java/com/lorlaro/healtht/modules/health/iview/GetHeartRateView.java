/*
 * Declares one callback that takes a GetHeartRateDetailResponse and a no-argument error callback,
 * so a failure carries no detail.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetHeartRateDetailResponse;

public interface GetHeartRateView extends IBaseView {
    void getHeartRateCallBack(GetHeartRateDetailResponse response);

    void getHeartRateError();
}
