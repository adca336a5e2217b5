/*
 * Declares one callback that receives a GetXueYaDetailResponse and a no-argument error callback,
 * so a failure carries no detail.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetXueYaDetailResponse;

public interface GetXueYaDetailView extends IBaseView {
    void getXueyaDetailCallBack(GetXueYaDetailResponse response);

    void getXueyaDetailError();
}
