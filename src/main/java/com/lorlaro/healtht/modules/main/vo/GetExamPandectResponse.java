/*
 * Response carrying a single ExamPandectBean in its data field.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.ExamPandectBean;

public class GetExamPandectResponse extends CallbackBaseResponse{
    public ExamPandectBean data;
}
