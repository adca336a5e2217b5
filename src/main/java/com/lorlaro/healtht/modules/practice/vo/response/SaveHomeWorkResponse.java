/*
 * Response type that adds no fields of its own to BaseResponse.
 */
package com.lorlaro.healtht.modules.practice.vo.response;

import com.lorlaro.healtht.base.BaseResponse;

public class SaveHomeWorkResponse extends BaseResponse{
}
