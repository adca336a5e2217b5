/*
 * Mutable record row: unlike the read-only beans beside it, every private field has a getter and a
 * setter, so callers can build or edit rows in code as well as deserialize them.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import java.io.Serializable;

public class StudentHealthPhyRecordBean implements Serializable {

    private int is_complete;
    private String name;
    private String record_id;
    private String result_id;
    private String score;
    private String school_name;
    /**
     * An int, while record_id and result_id are strings, so an absent student id reads as 0 and
     * comparing it with those ids needs a conversion.
     */
    private int student_id;
    /**
     * Public with no accessors, like type below, so it is read and written directly; it starts as
     * false.
     */
    public boolean showDate;
    private String date;
    public int type;

    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getResult_id() {
        return result_id;
    }

    public void setResult_id(String result_id) {
        this.result_id = result_id;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
