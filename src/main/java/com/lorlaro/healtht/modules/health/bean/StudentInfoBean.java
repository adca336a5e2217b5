/*
 * Serializable holder of student fields, every one a String even where the sample shows numbers,
 * such as study_year 7.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class StudentInfoBean implements Serializable {

    /**
     * sex : 1
     * student_no : 1308000001
     * student_id : 81
     * grade : 7年级2班
     * room : 1
     * study_year : 7
     */

    public String sex;
    public String student_no;
    public String student_name;
    public String student_id;
    public String grade;
    public String room;
    public String study_year;
}
