package com.lorlaro.healtht.modules.main.bean;

/**
 * Holds one exam's summary: id, state codes, name, start time, grade and classroom labels, a room
 * id string and a student count.
 */
public class ExamBean {
    public int id;
    public int state;
    public String name;
    public String start_time;
    public String room_id_str;
    public String year_grade;
    public String classroom_name;
    public String exam_type;
    public int student_num;
    public int offline_state;
    public int offline_type;
}
