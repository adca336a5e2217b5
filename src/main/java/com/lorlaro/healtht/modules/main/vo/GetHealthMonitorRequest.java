/*
 * Request whose four fields are all strings, including the numeric codes, and are package-private.
 * Code outside this package can therefore set them only through the one constructor, which takes
 * them in the order declared.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetHealthMonitorRequest extends BaseRequest {

    String time_type;//时间类型：1-最近1个月；2-最近3个月；3-半年内；4-一年内
    String project_id;//类型：0=>近视, 1=>心肺, 2=>耐力, 3=>上肢, 4=>体重, 5=>身高,6=>脊柱,7=>柔韧
    String page;
    String student_id;

    public GetHealthMonitorRequest(String time_type, String project_id, String page, String student_id) {
        this.time_type = time_type;
        this.project_id = project_id;
        this.page = page;
        this.student_id = student_id;
    }
}
