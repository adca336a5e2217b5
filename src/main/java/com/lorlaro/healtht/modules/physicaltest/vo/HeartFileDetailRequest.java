package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * Description ：HeartFileDetailRequest
 */
public class HeartFileDetailRequest extends BaseRequest{
	/**
	 * Both ids are strings and are filled only through the constructor below.
	 */
	public String record_id;
	public String student_id;

	public HeartFileDetailRequest(String record_id, String student_id) {
		this.record_id = record_id;
		this.student_id = student_id;
	}
}
