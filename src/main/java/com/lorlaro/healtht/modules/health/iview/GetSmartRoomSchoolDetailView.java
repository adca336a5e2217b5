/*
 * Shares getSmartRoomGoingCallBack's signature with GetSmartRoomGoingView, while the end result
 * comes as a separate GetSmartRoomSchoolEndResponse; neither callback has an error counterpart.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomGoingResponse;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomSchoolEndResponse;

public interface GetSmartRoomSchoolDetailView extends IBaseView {
    void getSmartRoomGoingCallBack(GetSmartRoomGoingResponse response);

    void getSmartRoomSchoolEndCallBack(GetSmartRoomSchoolEndResponse response);
}
