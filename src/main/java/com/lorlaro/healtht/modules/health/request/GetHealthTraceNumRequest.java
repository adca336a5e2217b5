/*
 * Query for health-trace counts between start_time and end_time, narrowed by grade, section, room
 * and role.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetHealthTraceNumRequest extends BaseRequest {
	public int type;
	public String grade;
	public int section;
	public String room_id;
	public String start_time;
	public String end_time;
	public String do_type;

}
