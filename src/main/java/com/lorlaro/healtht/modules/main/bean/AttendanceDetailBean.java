/*
 * Holds one attendance record's header fields and its list of StudentInfoBean entries.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.util.List;

public class AttendanceDetailBean {
    public String class_time;
    public String course;
    public String id;
    public String name;
    public List<StudentInfoBean> student_list;
    public int stype;
}
