/*
 * Request parameters for a homework analysis.
 */
package com.lorlaro.healtht.modules.performance.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class HomeworkAnalysisRequest extends BaseRequest {

    public int record_id;
    public int student_id;
    public int type;
    public int homework_id;

    public HomeworkAnalysisRequest(){

    }
    /**
     * This constructor leaves homework_id at 0, so callers that need it must assign the field
     * afterwards.
     */
    public HomeworkAnalysisRequest(int record_id, int student_id,int type){
        this.record_id = record_id;
        this.student_id = student_id;
        this.type = type;
    }
}
