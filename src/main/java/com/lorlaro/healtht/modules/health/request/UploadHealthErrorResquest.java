/*
 * Upload body with a record_id and cate_id for a health error report.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

public class UploadHealthErrorResquest  extends BaseRequest {
    public int record_id;
    public int cate_id;
}
