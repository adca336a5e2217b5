/*
 * Request fields naming a class room and a record for checking course completion.
 */
package com.lorlaro.healtht.modules.health.request;

import com.lorlaro.healtht.base.BaseRequest;

/**
 * 获取体检课完成情况
 */
public class GetHealthCourseCompleteInfoRequest extends BaseRequest {
    public int room_id;
    public int record_id;
}
