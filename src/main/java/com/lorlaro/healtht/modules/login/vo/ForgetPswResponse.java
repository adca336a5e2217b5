/*
 * Reply to a password reset, adding no fields to BaseResponse.
 */
package com.lorlaro.healtht.modules.login.vo;

import com.lorlaro.healtht.base.BaseResponse;

public class ForgetPswResponse extends BaseResponse {
}
