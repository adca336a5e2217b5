/*
 * Identifies, by paper_id, the exam paper a delete request targets.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * 删除考试卷
 */
public class DelExamPaperRequest extends BaseRequest {
    public int paper_id;
}
