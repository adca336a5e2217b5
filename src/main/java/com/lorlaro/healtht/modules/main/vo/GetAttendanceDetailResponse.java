/*
 * Response whose data field holds one AttendanceDetailBean for a single attendance record.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.AttendanceDetailBean;

public class GetAttendanceDetailResponse extends CallbackBaseResponse {
    public AttendanceDetailBean data;
}
