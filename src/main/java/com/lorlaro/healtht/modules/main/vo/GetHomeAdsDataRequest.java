/*
 * Ad-list request in which type starts at 6 unless the one-argument constructor sets it,
 * to_client_url starts as the string "1", and school_id starts null.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetHomeAdsDataRequest extends BaseRequest {
    public int type = 6;

    public String to_client_url = "1";

    public String school_id;

    public GetHomeAdsDataRequest() {
    }

    public GetHomeAdsDataRequest(int type) {
        this.type = type;
    }
}
