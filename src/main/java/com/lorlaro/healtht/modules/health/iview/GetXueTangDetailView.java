/*
 * Declares one callback that receives a GetXueTangDetailResponse and a no-argument error callback,
 * so a failure carries no detail.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetXueTangDetailResponse;

public interface GetXueTangDetailView extends IBaseView {
    void getXueTangCallBack(GetXueTangDetailResponse response);

    void getXueTangError();
}
