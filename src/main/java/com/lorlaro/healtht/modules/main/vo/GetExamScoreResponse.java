/*
 * Response carrying one ExamScoreBean, not a list, in its data field.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.ExamScoreBean;

/**
 * 考试成绩
 */

public class GetExamScoreResponse extends CallbackBaseResponse {
    public ExamScoreBean data;
}
