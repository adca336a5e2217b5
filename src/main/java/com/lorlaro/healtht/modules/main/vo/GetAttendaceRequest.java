/*
 * Attendance list query. Its string filters start empty and page starts at 1, so unset filters are
 * never null.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class GetAttendaceRequest extends BaseRequest {

    /**
     * stype :
     * room_id :
     * time :
     * page : 1
     */

    public int stype = 0;
    public String room_id = "";
    public String time = "";
    public int page = 1;
}
