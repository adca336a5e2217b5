/*
 * Serializable, read-only record of one student on the focus list: identity, photo, class, the
 * teacher, the focus reason and dates, and counts. Every field is a String with a getter and no
 * setter, so the values come only from whatever fills the private fields, such as deserialization.
 */
package com.lorlaro.healtht.modules.mentalhealth.bean;

import java.io.Serializable;

public class PsyFocusStudentBean implements Serializable {

    private String name;
    private String sex;
    private String head_img;
    /**
     * Holds the focus record's id, which is kept apart from student_id below.
     */
    private String record_id;
    private String student_id;
    private String focus_reason;
    private String id_card;
    private String teacher_name;
    private String focus_add_time;
    /**
     * Counts arrive as strings, as do fudao_cnt and focus_day, so a caller that needs a number has
     * to parse the value and handle null or text that is not numeric.
     */
    private String interview_cnt;
    private String fudao_cnt;
    private String focus_day;
    private String grade;
    private String room_name;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getFocus_reason() {
        return focus_reason;
    }

    public String getId_card() {
        return id_card;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getFocus_add_time() {
        return focus_add_time;
    }

    public String getInterview_cnt() {
        return interview_cnt;
    }

    public String getFudao_cnt() {
        return fudao_cnt;
    }

    public String getFocus_day() {
        return focus_day;
    }

    public String getGrade() {
        return grade;
    }

    public String getRoom_name() {
        return room_name;
    }
}
