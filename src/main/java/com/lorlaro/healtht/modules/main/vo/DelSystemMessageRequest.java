/*
 * Request with a single ids string, whose format is left to the caller.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class DelSystemMessageRequest extends BaseRequest {
    public String ids;
}
