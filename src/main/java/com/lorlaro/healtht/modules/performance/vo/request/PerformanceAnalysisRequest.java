/*
 * Request parameters for a performance analysis, where every id and type is sent as a String
 * rather than an int.
 */
package com.lorlaro.healtht.modules.performance.vo.request;

import com.lorlaro.healtht.base.BaseRequest;

public class PerformanceAnalysisRequest extends BaseRequest {

    public String student_id;
    public String type;
    public String id;

    public PerformanceAnalysisRequest() {
    }

    public PerformanceAnalysisRequest(String student_id, String type, String id) {
        this.student_id = student_id;
        this.type = type;
        this.id = id;
    }
}
