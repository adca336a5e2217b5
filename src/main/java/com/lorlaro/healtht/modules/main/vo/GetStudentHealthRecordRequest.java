/*
 * Request with room_id and a year stored as an int, unlike the string years in the track record
 * requests.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetStudentHealthRecordRequest extends BaseRequest {
    public int room_id;
    public int year;
}
