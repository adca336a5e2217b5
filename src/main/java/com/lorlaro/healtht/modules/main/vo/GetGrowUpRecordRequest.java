/*
 * Carries the same five filter fields as GetClassTrackRecordRequest, plus a flag that starts at 1.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetGrowUpRecordRequest extends BaseRequest {

    public String room_id;
    public String year;
    public int stype;
    public int grade;
    public int semester;
    public int flag = 1;
}
