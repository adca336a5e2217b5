/*
 * Request for a heart-file reason. The constructor takes record_id first and then wenjuan_id, the
 * reverse of the field order.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class SchoolHeartFileReasonRequest extends BaseRequest {
    public String wenjuan_id;
    public String record_id;

    public SchoolHeartFileReasonRequest(String record_id, String wenjuan_id) {
        this.record_id = record_id;
        this.wenjuan_id = wenjuan_id;
    }
}
