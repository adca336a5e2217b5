/*
 * Declares one callback that receives a GetDayUpdateDetailResponse and a no-argument error
 * callback that is called in its place on failure.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetDayUpdateDetailResponse;

/**
 * //修改记录
 */
public interface GetDayUpdateDetailView  extends IBaseView {
    void getDayUpdateDetailCallBack(GetDayUpdateDetailResponse response);

    void getDayUpdateDetailError();
}
