/*
 * Read-only holder for one school questionnaire task as it arrives from the server: its name,
 * state, student counts, publish flag, start and end times, grade list, QR link, report state and
 * ids. It has no setters or constructor, so values come only from code that fills the fields
 * directly. It is Serializable, so it can be passed between screens.
 */
package com.lorlaro.healtht.db.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolWenjuanTaskBean implements Serializable {

    private String name;
    private String state;
    /**
     * Student counts use two types: student_num is an int while student_home_num is a String, so
     * the two cannot be compared without parsing.
     */
    private int student_num;
    /**
     * Held as an int flag, like is_home_school and school_report_state; only getters are shown, so
     * no code here interprets the values.
     */
    private int is_publish;
    private String start_time;
    private String end_time;
    private int is_home_school;
    private String student_home_num;
    /**
     * May be null when the source had no grade list; callers should check before iterating.
     */
    private List<String> grade;
    private String qr_url;
    private int school_report_state;
    private String id;
    private String second_old_wenjuan_id;

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public int getStudent_num() {
        return student_num;
    }

    public int getIs_publish() {
        return is_publish;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getIs_home_school() {
        return is_home_school;
    }

    public String getStudent_home_num() {
        return student_home_num;
    }

    public List<String> getGrade() {
        return grade;
    }

    public String getQr_url() {
        return qr_url;
    }

    public int getSchool_report_state() {
        return school_report_state;
    }

    public String getId() {
        return id;
    }

    public String getSecond_old_wenjuan_id() {
        return second_old_wenjuan_id;
    }
}
