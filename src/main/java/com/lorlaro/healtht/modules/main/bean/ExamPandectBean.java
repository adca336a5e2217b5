/*
 * Holds an exam overview: the pass score, a Pandect with the head count, totals, averages,
 * extremes and pass figures, and the PieDataEntity list used for a pie chart.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lorlaro.healtht.common.views.chartView.entity.PieDataEntity;

import java.util.List;

public class ExamPandectBean {
    public String pass_score;//及格分
    public Pandect show_arr;//总览
    public List<PieDataEntity> data;//饼状图信息

    /**
     * Inner class, so a Pandect exists only together with an ExamPandectBean instance.
     */
    public class Pandect{

        public int student_total;//总体人数
        public String exam_score;//考试总分
        public String avg_score;//平均分
        public String min_score;//最低分
        public String max_score;//最高分
        public int pass_num;//及格人数
        public String pass_rate;//及格率
    }
}
