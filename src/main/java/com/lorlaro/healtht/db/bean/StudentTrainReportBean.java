/*
 * Holds one student's report for a task: identity text, grade and room, task name, submit date, an
 * average reach string and a list of per-project results. It implements Serializable, and the
 * nested ProjectInfoBean list travels with it. The sample shows that results differ in shape from
 * one project type to another.
 */
package com.lorlaro.healtht.db.bean;

import java.io.Serializable;
import java.util.List;

public class StudentTrainReportBean implements Serializable {

    /**
     * avg_reach : 144.1%
     * project_info : [{"project_type":"between_leg_forward_bend","project_num":5,"reach":150,"reach_num":6},{"project_type":"half_run","project_num":7,"reach":"(18.1'')","reach_num":11},{"project_type":"two_by_two_standing","project_num":6,"ts1":"12.6","ts1_num":8,"ts2":"13.6","ts2_num":9,"ts3":"14.6","ts3_num":10}]
     */
    private String stu_name;
    private String student_no;
    private String system_no;
    private String id_card;
    private String grade;
    private String room_name;
    /**
     * Preformatted percentage text such as "144.1%", not a number.
     */
    private String avg_reach;
    private String task_name;
    private String submit_date;//提交时间
    /**
     * Sample entries vary in shape. reach is the number 150 for one project and quoted text
     * "(18.1'')" for another, and two_by_two_standing carries ts1–ts3 with their counts instead of
     * reach. Readers should check which keys are set for each project type.
     */
    private List<ProjectInfoBean> project_info;

    public String getSubmit_date() {
        return submit_date;
    }

    public void setSubmit_date(String submit_date) {
        this.submit_date = submit_date;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getStu_name() {
        return stu_name;
    }

    public void setStu_name(String stu_name) {
        this.stu_name = stu_name;
    }

    public String getStudent_no() {
        return student_no;
    }

    public void setStudent_no(String student_no) {
        this.student_no = student_no;
    }

    public String getSystem_no() {
        return system_no;
    }

    public void setSystem_no(String system_no) {
        this.system_no = system_no;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getAvg_reach() {
        return avg_reach;
    }

    public void setAvg_reach(String avg_reach) {
        this.avg_reach = avg_reach;
    }

    public List<ProjectInfoBean> getProject_info() {
        return project_info;
    }

    /**
     * Keeps the given list reference as-is, without copying it.
     */
    public void setProject_info(List<ProjectInfoBean> project_info) {
        this.project_info = project_info;
    }

}
