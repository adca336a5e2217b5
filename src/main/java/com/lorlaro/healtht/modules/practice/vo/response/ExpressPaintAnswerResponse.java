/*
 * Response type that adds no fields of its own to CallbackBaseResponse.
 */
package com.lorlaro.healtht.modules.practice.vo.response;

import com.lorlaro.healtht.base.CallbackBaseResponse;

public class ExpressPaintAnswerResponse extends CallbackBaseResponse{
}
