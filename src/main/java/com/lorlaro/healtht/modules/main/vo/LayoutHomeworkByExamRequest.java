/*
 * Request body for laying out homework from the exam given by exam_id.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class LayoutHomeworkByExamRequest extends BaseRequest {
	public String name;
	public int type;
	public int exam_id;

}
