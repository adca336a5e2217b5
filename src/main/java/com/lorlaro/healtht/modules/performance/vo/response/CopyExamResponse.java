/*
 * Copy-exam response that adds no fields beyond those inherited from BaseResponse.
 */
package com.lorlaro.healtht.modules.performance.vo.response;

import com.lorlaro.healtht.base.BaseResponse;

public class CopyExamResponse extends BaseResponse{
}
