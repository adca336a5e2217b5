/*
 * Adds nothing to the base response, and is the payload type of DelCommentView's success callback.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseResponse;

public class DelCommentResponse extends BaseResponse {
}
