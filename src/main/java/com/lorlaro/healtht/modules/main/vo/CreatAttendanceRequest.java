/*
 * Request fields for creating an attendance record; absence_student_ids starts as an empty string
 * rather than null.
 */
package com.lorlaro.healtht.modules.main.vo;

import com.lorlaro.healtht.base.BaseRequest;

public class CreatAttendanceRequest extends BaseRequest {
    public String class_time;
    public int course;
    public int stype;
    public String absence_student_ids = "";
    public String room_id;
}
