package com.lorlaro.healtht.modules.login.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * 校验验证码：mobile 手机号，code 验证码，type 与 GetYzmRequest 的 type 相同（9 注册，10 找回密码）
 */
public class CheckYzmRequest extends BaseRequest {

    public CheckYzmRequest(String mobile, String code, int type) {
        this.mobile = mobile;
        this.code = code;
        this.type = type;
    }

    public String mobile;
    public String code;
    public int type;
}
