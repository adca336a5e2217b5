/*
 * Callback response whose data holds the list of laid-out homework beans.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.HomeworkBean;

import java.util.List;

public class GetLayoutedHomeworkResponse extends CallbackBaseResponse {

	public List<HomeworkBean> data;
}
