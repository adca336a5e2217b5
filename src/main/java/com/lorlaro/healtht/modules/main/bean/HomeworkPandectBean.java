/*
 * Holds summary statistics for one homework: student counts, pass count and rate, lowest, highest
 * and average scores as strings, the full score, pie-chart entries, grade, status and deadline.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lorlaro.healtht.common.views.chartView.entity.PieDataEntity;

import java.util.List;

public class HomeworkPandectBean {
    //共多少学生
    public int student_total;
    public int anshi_student;
    public int chaoshi_student;
    public int done_student_total;
    public int pass_num;
    //最低分
    public String min_score;
    //最高分
    public String max_score;
    //平均分
    public String avg_score;
    //作业总分*作业要求完成率=作业满分
    public String homeworks_score;
    public List<PieDataEntity> chart;
    public String pass_rate;
    public String grade;
    public int status;
    //历史作业截止时间
    public String deadline_time;
}
