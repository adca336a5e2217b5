/*
 * Single callback that SaveInfoPresenterImp calls with the save reply. Failures have no method
 * here.
 */
package com.lorlaro.healtht.modules.personal.view;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.base.IBaseView;

public interface ISaveInfoView extends IBaseView {

    void saveInfoCallBack(BaseResponse response);
}
