/*
 * Carries four public int ids on a BaseRequest; any id left unset reads as 0.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class CompleteVideoTaskRequest extends BaseRequest {

	public int plan_id;
	public int plan_vedio_id;
	public int record_id;
	public int disease_id;

}
