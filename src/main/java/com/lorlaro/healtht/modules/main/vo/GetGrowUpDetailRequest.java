/*
 * Request holding one evaluation_id, which the no-argument constructor leaves at zero and the
 * other constructor sets.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetGrowUpDetailRequest extends BaseRequest {
    public int evaluation_id;

    public GetGrowUpDetailRequest() {
    }

    public GetGrowUpDetailRequest(int evaluation_id) {
        this.evaluation_id = evaluation_id;
    }
}
