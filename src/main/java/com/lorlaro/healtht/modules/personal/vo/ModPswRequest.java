/*
 * Request carrying the passwd, new_passwd and re_passwd Strings. The constructor takes them in
 * that order, so swapped arguments are sent under the wrong names.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class ModPswRequest extends BaseRequest {
    public String passwd;
    public String new_passwd;
    public String re_passwd;

    public ModPswRequest(String passwd, String new_passwd, String re_passwd) {
        this.passwd = passwd;
        this.new_passwd = new_passwd;
        this.re_passwd = re_passwd;
    }
}
