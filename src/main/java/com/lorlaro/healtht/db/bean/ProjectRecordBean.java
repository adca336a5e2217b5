/*
 * Describes one task record as a Serializable bundle of strings, ints and two nested lists, shaped
 * like the sample in the class comment. Several String fields pack several values into one string:
 * type and project_types are joined with "|", room_ids and orderkey with commas, and
 * project_config is a JSON object held as raw text. Readers must split or parse these themselves.
 * In contrast, project_info and grade_room arrive as lists of nested beans. Java serialization of
 * a whole record also walks those lists, so their element classes have to be serializable too, or
 * writing the record fails with NotSerializableException.
 */
package com.lorlaro.healtht.db.bean;

import com.lorlaro.healtht.modules.main.bean.AreaItemBean;

import java.io.Serializable;
import java.util.List;

public class ProjectRecordBean implements Serializable {

    /**
     * id : 1
     * school_id : 1
     * name : 任务5
     * type : height|ndhw
     * project_types : short_run|front_back_bend|half_run|two_by_two_standing|five_by_five_round_round|between_leg_forward_bend
     * room_ids : 1,2,3,4,5,6,7,8,9,10,11
     * train_type : 1
     * state : done
     * report_state : done
     * project_config : {"short_run":{"limit_ts":312,"target_num":4},"front_back_bend":{"limit_ts":120,"target_num":5},"half_run":{"limit_ts":30.98,"target_num":7},"two_by_two_standing":{"limit_ts":14.84,"target_num":6},"five_by_five_round_round":{"limit_ts":15.62,"target_num":3},"between_leg_forward_bend":{"limit_ts":30,"target_num":5}}
     * is_del : 1
     * update_time : 0
     * orderkey : done,start,report
     * orderkey2 : asc
     * project_sum : 6
     * student_num : 2208
     * student_rate : 100.0%
     * all_student : 1104
     * project_info : [{"project_type":"five_by_five_round_round","project_num":3,"limit_ts":15.62},{"project_type":"short_run","project_num":4,"limit_ts":312},{"project_type":"two_by_two_standing","project_num":6,"limit_ts":14.84},{"project_type":"front_back_bend","project_num":5,"limit_ts":120},{"project_type":"between_leg_forward_bend","project_num":5},{"project_type":"half_run","project_num":7,"limit_ts":30.98}]
     * grade_room : [{"id":1,"name":"六班","type":"1","list":[]}]
     */

    private String id;
    private String school_id;
    private String name;
    /**
     * The sample "height|ndhw" holds two codes joined by "|". String.split takes a regex, so split
     * on "\\|" to get them; a bare "|" would split between every character.
     */
    private String type;
    /**
     * Uses the same "|" joining as type. The sample lists six types, which matches its project_sum
     * of 6.
     */
    private String project_types;
    private String start_time;//开始任务日期
    private String end_time;//结束任务日期
    /**
     * Comma-separated ids: in the sample, "1,2,3,4,5,6,7,8,9,10,11" splits into eleven rooms.
     */
    private String room_ids;
    private String study_year;
    /**
     * A String, so compare it with "1" or "2" using equals rather than as an int.
     */
    private String train_type;//1训练2考试
    private String state;//ready，进行中doing，已结束done
    private String report_state;//ready,未提交submit,已提交done
    /**
     * JSON text keyed by project type, where each value holds limit_ts and target_num. Sample
     * limits such as 30.98 are fractional, so parse them as decimals.
     */
    private String project_config;
    /**
     * The sample value is the text "1", not a boolean.
     */
    private String is_del;
    private String create_time;
    private String update_time;
    private String create_uid;
    /**
     * Holds a comma list in the sample ("done,start,report"), while orderkey2 holds "asc".
     */
    private String orderkey;
    private String orderkey2;
    /**
     * A plain int count; 0 when absent. The sample's 6 equals the number of entries in
     * project_types and in project_info.
     */
    private int project_sum;
    private int student_num;
    /**
     * Preformatted text such as "100.0%"; strip the percent sign before using it as a number.
     */
    private String student_rate;
    private int all_student;
    /**
     * Entries need not all carry the same keys: in the sample, between_leg_forward_bend has no
     * limit_ts, so that value can be missing for some projects.
     */
    private List<ProjectInfoBean> project_info;
    /**
     * Reuses AreaItemBean.ItemBean; the sample entry has id, name, type and an empty list.
     */
    private List<AreaItemBean.ItemBean> grade_room;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProject_types() {
        return project_types;
    }

    public void setProject_types(String project_types) {
        this.project_types = project_types;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getRoom_ids() {
        return room_ids;
    }

    public void setRoom_ids(String room_ids) {
        this.room_ids = room_ids;
    }

    public String getStudy_year() {
        return study_year;
    }

    public void setStudy_year(String study_year) {
        this.study_year = study_year;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getReport_state() {
        return report_state;
    }

    public void setReport_state(String report_state) {
        this.report_state = report_state;
    }

    public String getProject_config() {
        return project_config;
    }

    public void setProject_config(String project_config) {
        this.project_config = project_config;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCreate_uid() {
        return create_uid;
    }

    public void setCreate_uid(String create_uid) {
        this.create_uid = create_uid;
    }

    public String getTrain_type() {
        return train_type;
    }

    public void setTrain_type(String train_type) {
        this.train_type = train_type;
    }

    public String getOrderkey() {
        return orderkey;
    }

    public void setOrderkey(String orderkey) {
        this.orderkey = orderkey;
    }

    public String getOrderkey2() {
        return orderkey2;
    }

    public void setOrderkey2(String orderkey2) {
        this.orderkey2 = orderkey2;
    }

    public int getProject_sum() {
        return project_sum;
    }

    public void setProject_sum(int project_sum) {
        this.project_sum = project_sum;
    }

    public int getStudent_num() {
        return student_num;
    }

    public void setStudent_num(int student_num) {
        this.student_num = student_num;
    }

    public String getStudent_rate() {
        return student_rate;
    }

    public void setStudent_rate(String student_rate) {
        this.student_rate = student_rate;
    }

    public int getAll_student() {
        return all_student;
    }

    public void setAll_student(int all_student) {
        this.all_student = all_student;
    }

    public List<ProjectInfoBean> getProject_info() {
        return project_info;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through this record.
     */
    public void setProject_info(List<ProjectInfoBean> project_info) {
        this.project_info = project_info;
    }

    public List<AreaItemBean.ItemBean> getGrade_room() {
        return grade_room;
    }

    public void setGrade_room(List<AreaItemBean.ItemBean> grade_room) {
        this.grade_room = grade_room;
    }
}
