/*
 * Carries a phone number and code as public String fields on top of BaseRequest.
 */
package com.lorlaro.healtht.modules.login.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * 绑定手机：phone 手机号，code 验证码
 */
public class BindPhoneRequest extends BaseRequest {

    public String code;
    public String phone;
}
