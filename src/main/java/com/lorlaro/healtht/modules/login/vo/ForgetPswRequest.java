/*
 * Password-reset request carrying the mobile number and the new password twice, stored exactly as
 * given.
 */
package com.lorlaro.healtht.modules.login.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class ForgetPswRequest extends BaseRequest {
    public ForgetPswRequest(String mobile, String new_passwd, String re_passwd) {
        this.mobile = mobile;
        this.new_passwd = new_passwd;
        this.re_passwd = re_passwd;
    }

    /**
     * Leaves all three fields null until they are assigned.
     */
    public ForgetPswRequest() {
    }

    public String mobile;
    public String new_passwd;
    public String re_passwd;
}
