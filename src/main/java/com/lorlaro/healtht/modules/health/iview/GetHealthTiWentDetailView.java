/*
 * Declares one callback that takes a GetHealthTiWenDetailResponse, spelled without the t in the
 * method names, plus a no-argument error callback.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetHealthTiWenDetailResponse;

public interface GetHealthTiWentDetailView extends IBaseView {
    void getHealthTiWentDetailCallBack(GetHealthTiWenDetailResponse response);

    void getHealthTiWentDetailError();
}
