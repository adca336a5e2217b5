/*
 * Request carrying a single integer step target for the server.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class StepTargetRequest extends BaseRequest {
    public int target;
}
