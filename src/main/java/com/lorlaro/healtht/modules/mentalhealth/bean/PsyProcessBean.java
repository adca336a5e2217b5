/*
 * Describes one task record: its name, id and state, a task_process summary, per-grade rows and
 * per-student rows. Two derived checks, hasHomeSchool and isOngoing, turn the raw string flags
 * into booleans. Everything else is plain storage with getters and setters.
 */
package com.lorlaro.healtht.modules.mentalhealth.bean;

import java.io.Serializable;
import java.util.List;

public class PsyProcessBean implements Serializable {

    private String task_name;
    private String record_id;
    private String record_state;
    private String is_home_school;

    /**
     * Single summary object; PsyProcessTaskBean holds its rate strings.
     */
    private PsyProcessTaskBean task_process;
    /**
     * Each grade entry carries its own child list of PsyProcessClassBean, giving a two-level
     * grade-to-class tree.
     */
    private List<PsyProcessGradeBean> school_room_list;
    private List<PsyProcessStudentBean> student_list;

    /**
     * True only when is_home_school equals exactly "1"; null, "0", "" or " 1" all give false.
     * Putting the literal first means a null field yields false rather than a
     * NullPointerException.
     */
    public boolean hasHomeSchool() {

        return "1".equals(is_home_school) ;
    }

    /**
     * Same rule as hasHomeSchool applied to record_state: only the exact string "1" counts as
     * ongoing, and null is treated as not ongoing.
     */
    public boolean isOngoing() {
        return "1".equals(record_state);
    }


    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getRecord_state() {
        return record_state;
    }

    public void setRecord_state(String record_state) {
        this.record_state = record_state;
    }

    public String getIs_home_school() {
        return is_home_school;
    }

    public void setIs_home_school(String is_home_school) {
        this.is_home_school = is_home_school;
    }

    public PsyProcessTaskBean getTask_process() {
        return task_process;
    }

    public void setTask_process(PsyProcessTaskBean task_process) {
        this.task_process = task_process;
    }

    public List<PsyProcessGradeBean> getSchool_room_list() {
        return school_room_list;
    }

    public void setSchool_room_list(List<PsyProcessGradeBean> school_room_list) {
        this.school_room_list = school_room_list;
    }

    public List<PsyProcessStudentBean> getStudent_list() {
        return student_list;
    }

    public void setStudent_list(List<PsyProcessStudentBean> student_list) {
        this.student_list = student_list;
    }
}
