/*
 * Plain data holder for one student row; AppreciationMissFragment reads its name and student_id
 * when sending a reminder.
 */
package com.lorlaro.healtht.modules.eBook.bean;

public class AppreciationStudentBean {

    public int id;
    public int school_id;
    public String room_id;
    public int student_id;
    public int appreciation_state;

    public String student_no;
    public String name;
    public String system_no;
}
