/*
 * Holds public fields for a BaseRequest. The four-argument constructor fills only content,
 * sub_type, tag_id and files, leaving e_type, video and the int fields at their defaults.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

/*
* 创建档案
* */
public class CreateArchivesRequest extends BaseRequest {

	public String e_type;
	public int student_id;
	public int type3;
	public String content;
	public String files;
	public String sub_type;
	public String tag_id;//附加的tag id
	public String video;//视频url路径

	public CreateArchivesRequest() {
	}

	public CreateArchivesRequest(String content, String sub_type, String tag_id, String files) {
		this.content = content;
		this.sub_type = sub_type;
		this.tag_id = tag_id;
		this.files = files;
	}
}
