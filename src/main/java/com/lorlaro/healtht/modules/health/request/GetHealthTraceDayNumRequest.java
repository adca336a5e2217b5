/*
 * Query for health-trace day counts. Every filter except page is a String that stays null until
 * set.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * 获取健康日程天数
 */
public class GetHealthTraceDayNumRequest extends BaseRequest {
	public int page;
	/**
	 * 角色类型: 0-学生 1-老师
	 */
	public String do_type;
	public String grade;
	public String date;
	public String room_id;
	public String status;
}
