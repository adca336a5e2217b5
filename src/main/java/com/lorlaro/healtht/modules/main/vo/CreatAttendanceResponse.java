/*
 * Extends CallbackBaseResponse with one public PointReward payload, which stays null until
 * something assigns it.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.PointReward;

/**
 * 新增打卡返回数据
 */
public class CreatAttendanceResponse extends CallbackBaseResponse {
    public PointReward data;
}
