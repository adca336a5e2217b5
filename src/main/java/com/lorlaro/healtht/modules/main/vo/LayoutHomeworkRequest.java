/*
 * Request assigning homework homeworks_id to the rooms in room_ids, with end time and type.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class LayoutHomeworkRequest extends BaseRequest {
	public String room_ids;
	public int homeworks_id;
	public Long end_time;
	public int type;

}
