/*
 * Response to laying out homework, whose data carries the returned point reward.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.modules.main.bean.PointReward;

public class LayoutHomeworkResponse extends BaseResponse {
	public PointReward data;
}
