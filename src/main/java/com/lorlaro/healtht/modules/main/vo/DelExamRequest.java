/*
 * Carries only the id of the exam to delete.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * 删除考试
 */
public class DelExamRequest extends BaseRequest {
    public int id;
}
