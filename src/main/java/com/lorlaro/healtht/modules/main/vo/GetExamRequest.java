package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * 用于获取已生成的试卷
 */

public class GetExamRequest extends BaseRequest {
    /**
     *page	是	int	页码
     *category	是	int	0系统，1本地
     *keyword	是	string	关键字
     *day	是	int	几天前
     *paper_range	是	int	年级
     *source	否	int	考试来源
     */

    public int page = 1;
    public int category;
    public String keyword = "";
    public int day;
    /**
     * page and paper_range both start at 1; category, day, grade and source start at 0.
     */
    public int paper_range = 1;
    public int grade;
    public int source;//考试来源
}
