/*
 * Response whose data field holds the exam list as ExamBean items.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.ExamBean;

import java.util.List;

/**
 * 用于获取考卷信息
 */

public class GetExamResponse extends CallbackBaseResponse{
    public List<ExamBean> data;
}
