/*
 * Request parameters for one page of the review list, filtered by type and time.
 */
package com.lorlaro.healtht.modules.performance.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetReviewListRequest extends BaseRequest {
    public int stype;
    public int page;
    public int time;
    /**
     * The parameter called type is stored in the field stype, so the outgoing name differs from
     * the argument name.
     */
    public GetReviewListRequest(int type, int page , int time) {
        this.stype = type;
        this.page = page;
        this.time = time;
    }

    public GetReviewListRequest() {

    }
}
