/*
 * Response type for logout; it adds no fields beyond BaseResponse.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseResponse;

public class LogoutResponse extends BaseResponse {
}
