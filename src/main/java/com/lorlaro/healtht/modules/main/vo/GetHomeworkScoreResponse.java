/*
 * Response whose data field holds scores as a list of HomeworkScoreBean entries.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.HomeworkScoreBean;

import java.util.List;

public class GetHomeworkScoreResponse extends CallbackBaseResponse {
    public List<HomeworkScoreBean> data;
}
