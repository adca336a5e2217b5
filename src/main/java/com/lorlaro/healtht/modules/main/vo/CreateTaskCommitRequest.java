/*
 * Carries the commit fields as public strings on a BaseRequest. Every field is null until set
 * except wenjuan_answer_type, which each new instance starts at "1".
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

/*
* 智能体测
*/
public class CreateTaskCommitRequest extends BaseRequest {

	public String smart_record_id;
	public String smart_id;
	public String smart_mode;
	public String room_id;
	public String is_titai;
	public String is_xinli;
	public String wenjuan_id;
	public String projects;
	public String name;
	public String wenjuan_answer_type = "1";//答案类型，默认为1


}
