/*
 * Response carrying attendance entries as a list of AttendanceBean in its data field.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.AttendanceBean;

import java.util.List;

public class GetAttentdanceResponse extends CallbackBaseResponse {
    public List<AttendanceBean> data;
}
