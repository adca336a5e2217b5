package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * Request whose only field is an int page, defaulting to 0.
 */
public class JizhuxunlianRecordRequest extends BaseRequest {
    public int page;//	页码
}
