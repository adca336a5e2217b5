/*
 * Holds one course entry's names, ids, state, student and completion counts and a showShallow
 * flag.
 */
package com.lorlaro.healtht.modules.health.bean;

public class HealthCourseBookBean {
    public String cate_name;
    public String course_name;
    public int complete_student_num;
    public String course_id;
    public int state;
    public int task_id;
    public int student_num;
    public boolean showShallow;

    public HealthCourseBookBean() {
    }
}
