/*
 * Request for a health list. The one-argument constructor sets only student_id and leaves
 * result_id at 0.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetHealthListRequest extends BaseRequest {
    public int result_id;
    public int student_id;

    public GetHealthListRequest() {
    }

    public GetHealthListRequest(int student_id) {
        this.student_id = student_id;
    }
}
