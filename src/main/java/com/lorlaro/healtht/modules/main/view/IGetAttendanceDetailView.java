/*
 * View contract for loading attendance details. The response arrives through one callback, and
 * errors arrive through another with no payload.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetAttendanceDetailResponse;

public interface IGetAttendanceDetailView extends IBaseView {
    void getAttendanceDetailCallback(GetAttendanceDetailResponse response);
    void getAttendanceDetailError();
}
