/*
 * Request body for the class-level list, carrying the mode (1 self-test, 2 review) and the index
 * of the chosen time period.
 */
package com.lorlaro.healtht.modules.particulars.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class ReviewClassRequest extends BaseRequest {

    public int type; //1 自测 2 复习
    public int time_type; //时间段下标

    public ReviewClassRequest() {

    }

    public ReviewClassRequest(int type, int time_type) {
        this.type = type;
        this.time_type = time_type;
    }

}
