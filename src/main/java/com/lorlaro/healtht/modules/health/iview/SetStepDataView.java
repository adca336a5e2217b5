/*
 * Declares one callback that receives a GetJkdNumResponse after step data is set, and a
 * no-argument error callback.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetJkdNumResponse;

public interface SetStepDataView extends IBaseView {
    void setStepDataCallBack(GetJkdNumResponse response);
    void setStepDataError();
}
