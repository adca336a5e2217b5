/*
 * Registration request with a mobile number, name, password, repeated password and client, all
 * public Strings.
 */
package com.lorlaro.healtht.modules.login.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class RegisterRequest extends BaseRequest {
    public String mobile;
    public String name;
    public String passwd;
    public String re_passwd;
    /**
     * A String here, while LoginRequest carries its client as an int.
     */
    public String client;

    public RegisterRequest(String mobile, String name, String passwd, String re_passwd, String client) {
        this.mobile = mobile;
        this.name = name;
        this.passwd = passwd;
        this.re_passwd = re_passwd;
        this.client = client;
    }

    /**
     * Leaves every field null until assigned.
     */
    public RegisterRequest() {
    }
}
