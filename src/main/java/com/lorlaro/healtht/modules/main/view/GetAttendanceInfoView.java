/*
 * Declares the attendance info result pair: success delivers a GetActivityAttendanceInfoResponse
 * and the error callback carries no detail, so the view cannot tell failure causes apart.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetActivityAttendanceInfoResponse;

public interface GetAttendanceInfoView extends IBaseView {
    /**
     * 成功回调
     *
     * @param bean
     */
    void getAttendaceInfoCallBack(GetActivityAttendanceInfoResponse bean);

    /**
     * 异常回调
     */
    void getAttendaceInfoError();
}
