/*
 * Request parameters for a homework error-question analysis, optionally narrowed by qid and ctype.
 */
package com.lorlaro.healtht.modules.performance.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class HomeworkErrorAnalysisRequest extends BaseRequest {


    public int record_id;
    public int student_id;
    public int type;
    public int qid;
    public int ctype;
    public int homework_id;

    public HomeworkErrorAnalysisRequest() {
    }

    /**
     * homework_id is not set here and stays 0 unless assigned after construction.
     */
    public HomeworkErrorAnalysisRequest(int record_id, int student_id, int type, int qid, int ctype) {
        this.record_id = record_id;
        this.student_id = student_id;
        this.type = type;
        this.qid = qid;
        this.ctype = ctype;
    }
}
