/*
 * Response type for adding a student; it adds no fields beyond BaseResponse.
 */
package com.lorlaro.healtht.modules.personal.vo;

import com.lorlaro.healtht.base.BaseResponse;

public class AddStudentResponse extends BaseResponse{
}
