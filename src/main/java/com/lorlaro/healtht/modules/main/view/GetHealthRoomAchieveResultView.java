/*
 * Declares the achieve result pair: success delivers a GetHealthRoomAchieveBean and the error
 * callback receives a message string.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.bean.GetHealthRoomAchieveBean;

public interface GetHealthRoomAchieveResultView extends IBaseView {
    void getHealthRoomAchieveCallBack(GetHealthRoomAchieveBean bean);
    void getHealthRoomAchieveError(String message);
}
