/*
 * Both callbacks take the same GetSmartRoomGoingResponse, so only the method called tells going
 * and end apart; no error callback is declared.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomGoingResponse;

public interface GetSmartRoomGoingView extends IBaseView {
    void getSmartRoomGoingCallBack(GetSmartRoomGoingResponse response);

    void getSmartRoomEndCallBack(GetSmartRoomGoingResponse response);
}
