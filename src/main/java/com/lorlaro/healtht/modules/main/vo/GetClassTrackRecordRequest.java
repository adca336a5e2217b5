/*
 * Filter fields for a class track record, where room_id and year are strings and the rest are
 * ints.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetClassTrackRecordRequest extends BaseRequest {
    public String room_id;
    public String year;
    public int stype;
    public int grade;
    public int semester;
}
