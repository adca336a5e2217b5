/*
 * Request for a school heart file, identified only by a string record_id.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class SchoolHeartFileRequest extends BaseRequest{

	public String record_id;

	public SchoolHeartFileRequest(String record_id) {
		this.record_id = record_id;
	}
}
