package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * Request with one int record_id, assigned directly and defaulting to 0.
 */
public class JizhuxunllianCompleteRequest extends BaseRequest {
    public int record_id;
}
