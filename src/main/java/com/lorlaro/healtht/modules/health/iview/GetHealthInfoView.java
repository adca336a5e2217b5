/*
 * Declares one callback that receives a GetHealthInfoResponse and a no-argument error callback for
 * failure.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetHealthInfoResponse;

public interface GetHealthInfoView extends IBaseView {
    void getHealthCallBack(GetHealthInfoResponse response);

    void getHealthError();
}
