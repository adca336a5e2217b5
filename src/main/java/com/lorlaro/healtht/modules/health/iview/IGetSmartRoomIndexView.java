/*
 * Declares a single method that receives a GetSmartRoomIndexResponse, with no separate error
 * callback.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomIndexResponse;

public interface IGetSmartRoomIndexView extends IBaseView {
    void getSmartRoomIndex(GetSmartRoomIndexResponse response);
}
