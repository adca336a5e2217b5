/*
 * Holds one project's type, time limit and target count, filled through the constructor or the
 * setters.
 */
package com.lorlaro.healtht.db.bean;

public class ProjectConfigBean {


    /**
     * project_type : front_back_bend
     * limit_ts : 120
     * target_num : 5
     */

    private String project_type;
    /**
     * Held as an int, so only whole numbers fit, like the 120 in the sample above.
     */
    private int limit_ts;
    /**
     * Kept as a String although the sample value is the number 5, so callers must parse it before
     * comparing counts numerically.
     */
    private String target_num;

    public ProjectConfigBean(String project_type, int limit_ts, String target_num) {
        this.project_type = project_type;
        this.limit_ts = limit_ts;
        this.target_num = target_num;
    }

    public String getProject_type() {
        return project_type;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
    }

    public int getLimit_ts() {
        return limit_ts;
    }

    public void setLimit_ts(int limit_ts) {
        this.limit_ts = limit_ts;
    }

    public String getTarget_num() {
        return target_num;
    }

    public void setTarget_num(String target_num) {
        this.target_num = target_num;
    }
}
