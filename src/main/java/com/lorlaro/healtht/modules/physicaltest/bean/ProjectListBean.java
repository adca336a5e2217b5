/*
 * Describes one test project entirely as text: id, add-point flag, name, sign type, unit, project
 * type and a task id. Every field is a String, including the numeric codes in the sample such as
 * project_type 1, so callers compare or parse them as text. Every getter returns the raw value,
 * which is null for any field that was never set.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

public class ProjectListBean {
    /**
     * project_id : 1
     * is_addpoint : 1
     * project_name : 50m跑
     * project_sign_type : 1
     * project_unit : S
     * project_type : 1
     */

    private String project_id;
    private String is_addpoint;
    private String project_name;
    private String project_sign_type;
    private String project_unit;
    private String project_type;
    private String task_id;

    /**
     * task_id is not among the sample keys, so it stays null unless setTask_id is called.
     */
    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    /**
     * Returns the flag as text, such as "1" in the sample; no conversion to boolean happens here.
     */
    public String getIs_addpoint() {
        return is_addpoint;
    }

    public void setIs_addpoint(String is_addpoint) {
        this.is_addpoint = is_addpoint;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_sign_type() {
        return project_sign_type;
    }

    public void setProject_sign_type(String project_sign_type) {
        this.project_sign_type = project_sign_type;
    }

    public String getProject_unit() {
        return project_unit;
    }

    public void setProject_unit(String project_unit) {
        this.project_unit = project_unit;
    }

    /**
     * Returns the code as text, so a check such as "1".equals(getProject_type()) avoids a null
     * dereference when the value is unset.
     */
    public String getProject_type() {
        return project_type;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
    }
}
