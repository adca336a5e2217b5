/*
 * Request for health info by result and student id. Fields a constructor leaves unset keep Java's
 * default of 0, so the one-argument form sends student_id 0.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetHealthInfoRequest extends BaseRequest {
    public int result_id;
    public int student_id;

    public GetHealthInfoRequest() {
    }

    public GetHealthInfoRequest(int result_id) {
        this.result_id = result_id;
    }

    public GetHealthInfoRequest(int result_id, int student_id) {
        super();
        this.result_id = result_id;
        this.student_id = student_id;
    }
}
