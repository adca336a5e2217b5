/*
 * Receives a GetJkdNumResponse after a submit, the same type SetStepDataView receives, plus a
 * second method with no arguments.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetJkdNumResponse;

public interface HealthTraceSubmitView extends IBaseView {

    //健康打卡提交
    public void healthTraceSubmitCallBack(GetJkdNumResponse response);

    public void healthTraceSubmit();
}
