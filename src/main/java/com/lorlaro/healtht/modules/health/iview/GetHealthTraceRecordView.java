/*
 * Declares one callback that receives a GetHealthTraceRecordResponse and a no-argument error
 * callback, so a failure carries no detail.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetHealthTraceRecordResponse;

/**
 * 健康打卡记录
 */
public interface GetHealthTraceRecordView extends IBaseView {
    void getHealthTraceRecordCallBack(GetHealthTraceRecordResponse response);

    void getHealthTraceRecordError();
}
