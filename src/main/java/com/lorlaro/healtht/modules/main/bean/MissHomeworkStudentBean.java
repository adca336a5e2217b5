package com.lorlaro.healtht.modules.main.bean;

/**
 * Holds one student row with the same fields as MissExamStudentBean plus a student_id.
 */
public class MissHomeworkStudentBean
{
    public String room_id;
    public String year_grade;//年级
    public String classname;//班级名
    public String name;//姓名
    public String student_no;//编号
    public String student_id;
    public String result_id;
    public String year;
}
