/*
 * Request for one item by id, and the only constructor requires that id.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetPromotionalDetailRequest extends BaseRequest {
    public int id;

    public GetPromotionalDetailRequest(int id) {
        this.id = id;
    }
}
