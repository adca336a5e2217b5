package com.lorlaro.healtht.modules.health.bean;

/**
 * Unlike HomeHealthScoreBean, level and health_score are held as strings here.
 */
public class SchoolHealthExponentBean {

    /**
     * String 健康等级
     */
    public String level;

    /**
     * String 健康等级名称
     */
    public String level_name;

    /**
     * health_score 学校健康得分
     */
    public String health_score;
}
