/*
 * Serializable set of public per-student fields. Most values, even numeric ones like read_time and
 * use_rate, are Strings, while status and room_id are ints that default to 0.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class StudentHealthCourseDoneBean implements Serializable{

    /**
     * student_id : 255
     * student_no : 202001
     * grade : 灵异1班
     * read_time : 0
     * is_complete : 否
     * status : 1
     * use_rate : 0
     * conversion_rate : 0
     */

    public String student_id;
    public String student_no;
    public String name;
    public String grade;
    public String read_time;
    public String is_complete;
    public int status;
    public String use_rate;
    public String conversion_rate;

    /**
     * room_id : 1
     */

    public int room_id;
}
