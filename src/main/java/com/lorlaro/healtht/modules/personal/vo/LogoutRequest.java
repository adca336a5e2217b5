/*
 * Request carrying the admin_uid String, which is set through its only constructor.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class LogoutRequest extends BaseRequest {
    public LogoutRequest(String admin_uid) {
        this.admin_uid = admin_uid;
    }

    public String admin_uid;
}
