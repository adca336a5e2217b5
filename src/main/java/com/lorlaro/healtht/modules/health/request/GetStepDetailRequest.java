/*
 * Request fields carrying a time and a step count for step details.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetStepDetailRequest extends BaseRequest{
	public int time;
	public int steps;
}
