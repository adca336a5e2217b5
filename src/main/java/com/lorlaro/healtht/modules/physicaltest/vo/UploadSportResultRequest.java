/*
 * Request made of five public string fields that callers set directly; each is null until
 * assigned.
 */
package com.lorlaro.healtht.modules.physicaltest.vo;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * Description ：UploadSportResultRequest
 */
public class UploadSportResultRequest  extends BaseRequest {
    public String room_id;
    public String record_id;
    public String grade;
    public String project_type;
    public String result_data;
}
