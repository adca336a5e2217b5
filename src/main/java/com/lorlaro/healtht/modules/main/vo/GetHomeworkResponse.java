/*
 * Response whose data field holds the homework list as HomeworkBean items.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.modules.main.bean.HomeworkBean;

import java.util.List;

public class GetHomeworkResponse extends CallbackBaseResponse{
    public List<HomeworkBean> data;
}
