/*
 * Request for a verification code: a mobile number, an int type and an optional uid.
 */
package com.lorlaro.healtht.modules.login.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetYzmRequest extends BaseRequest {
    /**
     * uid is not set here, so it stays 0.
     */
    public GetYzmRequest(String mobile, int type) {
        this.mobile = mobile;
        this.type = type;
    }

    public GetYzmRequest(String mobile, int type,int uid) {
        this.mobile = mobile;
        this.type = type;
        this.uid = uid;
    }

    public GetYzmRequest() {
    }

    public String mobile;
    public int type;
    public int uid;
}
