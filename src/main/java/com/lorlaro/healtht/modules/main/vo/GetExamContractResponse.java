/*
 * Response carrying a single ExamContractBean in its data field.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.ExamContractBean;

public class GetExamContractResponse extends CallbackBaseResponse {

    public ExamContractBean data;
}
