package com.lorlaro.healtht.modules.main.bean;

/**
 * Holds one student row with room, grade, class, name, number, result and year fields, all as
 * strings.
 */
public class MissExamStudentBean {
    public String room_id;
    public String year_grade;//年级
    public String classname;//班级名
    public String name;//姓名
    public String student_no;//编号
    public String result_id;
    public String year;
}
