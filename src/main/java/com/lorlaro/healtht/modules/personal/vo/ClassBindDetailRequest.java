/*
 * Request that adds a single integer room_id to the fields of BaseRequest.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class ClassBindDetailRequest extends BaseRequest {
    public int room_id;
}
