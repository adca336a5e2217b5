package com.lorlaro.healtht.modules.practice.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * All three ids are ints and all are required, so leaving one at the default 0 sends 0.
 */
public class WeekHomeworkRequest extends BaseRequest {
    public WeekHomeworkRequest(int homework_id, int homework_record_id, int homework_record_week_id, String result) {
        this.homework_id = homework_id;
        this.homework_record_id = homework_record_id;
        this.homework_record_week_id = homework_record_week_id;
        this.result = result;
    }

    /**
     * 提交字段	描述	是否必须	是否验证
     * homework_id	家庭作业ID	是	y
     * homework_record_id	家庭作业记录ID	是	y
     * homework_record_week_id	每周作业ID	是	y
     * result	结果JSON	        y
     */

    public int homework_id;
    public int homework_record_id;
    public int homework_record_week_id;
    public String result;

}
