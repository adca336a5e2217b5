/*
 * Wraps a single smart_record_id string on a BaseRequest; the one-argument constructor sets it and
 * the empty constructor leaves it null.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

/*
* 创建体测
*/
public class CreateTaskRequest extends BaseRequest {

	public String smart_record_id;

	public CreateTaskRequest(String smart_record_id) {
		this.smart_record_id = smart_record_id;
	}

	public CreateTaskRequest() {

	}
}
