/*
 * Public-field holder for one student's basic details, plus two boolean flags.
 */
package com.lorlaro.healtht.modules.main.bean;

public class StudentInfoBean {
    public String grade;
    public String home_mobile;
    public String id;
    public String name;
    public String room_id;
    public String school_id;
    public String system_no;
    public String uid;
    public boolean absenteeism;

    /**
     * Starts as true on every new instance, while absenteeism starts as false.
     */
    public boolean isAtten=true;
}
