/*
 * Holds one class's fields as public, Serializable values, plus a bookBeans list of
 * HealthCourseBookBean entries and course counts.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class HealthCourseClassBean implements Serializable {

    public String health_uid ;
    public String remark ;
    public String create_time ;
    public String grade ;
    public String grade_name ;
    public String school_id ;
    public String uid ;
    public String art_uid ;
    public String id ;
    public String state ;
    public String name ;
    public String year ;
    public int task_id;
    public String room_type ;
    public String update_time ;
    public String cnt;
    public int teaching_course_num;

    public ArrayList<HealthCourseBookBean> bookBeans;

    public int course_state;
    public int course_num;
    public boolean isExpand;

    public HealthCourseClassBean() {
    }

    /**
     * isExpand is also a public field, so these accessors and direct access change the same flag.
     */
    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
