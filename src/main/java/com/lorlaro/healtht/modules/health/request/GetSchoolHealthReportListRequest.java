/*
 * Paged query for school health reports, starting at page 1 by default.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class GetSchoolHealthReportListRequest extends BaseRequest {
    public int page = 1;
}
