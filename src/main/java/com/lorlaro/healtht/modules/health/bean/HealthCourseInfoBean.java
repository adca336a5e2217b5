/*
 * Holds one course's name, content, grade, semester and study year, among others, as public
 * strings; Serializable, with only a no-argument constructor.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class HealthCourseInfoBean implements Serializable {

    public String create_time ;
    public String create_uid ;
    public String content ;
    public String is_del ;
    public String grade ;
    public String grade_name ;
    public String study_year ;
    public String id ;
    public String state ;
    public String semester_name ;
    public String semester ;
    public String name ;

    public HealthCourseInfoBean() {
    }

}
