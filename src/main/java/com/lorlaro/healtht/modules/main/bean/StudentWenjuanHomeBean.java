/*
 * Public-field holder for one questionnaire entry in a student's home list.
 */
package com.lorlaro.healtht.modules.main.bean;

public class StudentWenjuanHomeBean {
    public String record_name;
    public String record_id;
    public String create_time;
    public String study_year;
}
