package com.lorlaro.healtht.modules.health.bean;

/**
 * Public fields with no accessors; numbers default to 0 and strings to null.
 */
public class HomeHealthScoreBean {

    /**
     * float 健康得分
     */
    public float health_score;

    /**
     * int 健康等级
     */
    public int level;

    /**
     * String 健康等级名称
     */
    public String level_name;
    /**
     * String 年级名称
     */
    public String grade_name;
}
