/*
 * Reply to a phone bind, whose data field holds a PointReward, possibly null.
 */
package com.lorlaro.healtht.modules.login.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.main.bean.PointReward;

public class BindPhoneResponse extends BaseResponse {
    public PointReward data;
}
