/*
 * Declares one ranking callback that takes a GetSchoolRoomJinshiRateRankResponse and a no-argument
 * error callback, so a failure carries no detail.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetSchoolRoomJinshiRateRankResponse;

/**
 * 近视率排行
 */
public interface GetSchoolRoomJinshiRateRankView extends IBaseView {
    void getJinshiRateCallBack(GetSchoolRoomJinshiRateRankResponse response);

    void getJinshiRateError();
}
