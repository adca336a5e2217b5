package com.lorlaro.healtht.modules.eBook.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetAppreciationContentRequest extends BaseRequest {

    /**
     * An int field, so it is sent as 0 when never assigned.
     */
    public int record_id;
}
