/*
 * Holds one attendance summary row in public fields, all strings except the int stype, with no
 * methods or logic.
 */
package com.lorlaro.healtht.modules.main.bean;

public class AttendanceBean {

    public String absenteeism;

    public String attendance;

    public String class_time;

    public String course;

    public String id;

    public String name;

    public String rate;

    public String room_id;

    public String student_num;

    public int stype;

    public String teacher_name;

    public String year;

}
