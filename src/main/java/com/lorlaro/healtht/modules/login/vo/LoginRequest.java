/*
 * Sign-in request holding an account and a password; the two-argument constructor takes the
 * password first.
 */
package com.lorlaro.healtht.modules.login.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class LoginRequest extends BaseRequest {
    public LoginRequest(String passwd, String account) {
        this.passwd = passwd;
        this.account = account;
    }

    public LoginRequest() {
    }

    public String passwd;
    /**
     * Neither constructor sets this field, so it is 2 in every instance unless changed later.
     */
    public int app_client=2;
    public String account;
}
