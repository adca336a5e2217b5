package com.lorlaro.healtht.modules.main.bean;

import java.util.List;

/**
 * Holds one exam's class comparison: grade-wide values such as total score, pass score and
 * excellent rate, and a table with one Contract row per class.
 */
public class ExamContractBean {

    public int stype;
    public String grade;
    public float total_score;
    public String pass_score;
    public String excellent_rate;
    public List<Contract> table;

    /**
     * Inner class, so each Contract is tied to an ExamContractBean instance; most values stay
     * strings, while the two deviation figures are floats.
     */
    public class Contract{

        public String class_name;
        public String total_num;//总人数
        public String avg_score;
        public String min_score;
        public String max_score;
        public String pass_rate;
        public String color;

        public float std_variance;//方差
        public String excellent_rate;//优秀率
        public float rlt_std_deviation;//平均分偏差值
        public String lack_num;//缺考
        public String score_num;//做卷数
    }

}
