/*
 * Request parameters for a weekly homework analysis.
 */
package com.lorlaro.healtht.modules.performance.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class WeekHomeworkAnalysisRequest extends BaseRequest {
    public int homework_record_id;
    public int homework_id;
    public int homework_record_week_id;
    public int type;
    /**
     * The arguments come in the order homework id, record id, week record id, type. Swapping the
     * first two ints compiles fine but sends the wrong ids.
     */
    public WeekHomeworkAnalysisRequest(int homework_id, int homework_record_id,int homework_record_week_id,int type){
        this.homework_id = homework_id;
        this.homework_record_id = homework_record_id;
        this.homework_record_week_id = homework_record_week_id;
        this.type = type;
    }

}
