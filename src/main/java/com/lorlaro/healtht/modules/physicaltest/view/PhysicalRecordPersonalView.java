/*
 * Callbacks through which a view receives a GetPhyscialPersonalDetailResponse, or an argument-less
 * error notice for that same request.
 */
package com.lorlaro.healtht.modules.physicaltest.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.physicaltest.vo.GetPhyscialPersonalDetailResponse;

public interface PhysicalRecordPersonalView extends IBaseView{
    void getPhyscialPersonalDetailCallBack(GetPhyscialPersonalDetailResponse response);
    void getPhyscialPersonalDetailError();
}
