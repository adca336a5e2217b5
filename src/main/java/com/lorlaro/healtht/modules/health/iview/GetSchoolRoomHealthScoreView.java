/*
 * Declares one callback that receives a GetSchoolRoomHealthScoreResponse and a no-argument error
 * callback, so a failure carries no detail for the implementer.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetSchoolRoomHealthScoreResponse;

/**
 * 健康
 */
public interface GetSchoolRoomHealthScoreView extends IBaseView {
    void getSchoolRoomHealthScoreCallBack(GetSchoolRoomHealthScoreResponse response);

    void getSchoolRoomHealthScoreError();
}
