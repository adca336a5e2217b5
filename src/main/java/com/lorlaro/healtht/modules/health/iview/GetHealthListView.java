/*
 * Declares one callback that receives a GetHealthListResponse and a no-argument error callback, so
 * a failure carries no detail.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetHealthListResponse;

public interface GetHealthListView extends IBaseView {

    void getHealthListCallBack(GetHealthListResponse response);

    void getHealthListError();
}
