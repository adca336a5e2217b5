/*
 * Request fields naming a student and a record for fetching health advice.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetHealthAdviseRequest extends BaseRequest {
    public int student_id;
    public int record_id;
}
