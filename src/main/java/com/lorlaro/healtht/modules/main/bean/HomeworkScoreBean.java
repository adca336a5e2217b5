package com.lorlaro.healtht.modules.main.bean;

/**
 * Score of one student for one homework.
 */
public class HomeworkScoreBean {
    //状态1有效
    public int state;
    //分数
    public String score;
    //学生id
    public String student_id;
    //学生姓名
    public String student_name;
    //学生学号
    public String student_no;
}
