/*
 * Request parameters for paging through a student's test results, converting an optional exam type
 * string into an int.
 */
package com.lorlaro.healtht.modules.performance.vo.request;

import com.lorlaro.healtht.base.BaseRequest;
import com.lorlaro.healtht.utils.StringUtils;

public class LoadTestResultRequest extends BaseRequest {


    public int student_id;
    public int type;
    public int page;
    public int exam_type;
    public int time;

    public LoadTestResultRequest(int student_id, int type, int page, String exam_type) {
        this.student_id = student_id;
        this.type = type;
        this.page = page;
        // When StringUtils.isEmpty reports the text empty, exam_type keeps its default 0.
        // Otherwise the text must parse as an integer; for example, "2" gives 2, and non-numeric
        // text throws NumberFormatException.
        if (!StringUtils.isEmpty(exam_type)) {
            this.exam_type = Integer.parseInt(exam_type);
        }
    }

    public LoadTestResultRequest() {

    }

}
