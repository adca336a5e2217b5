/*
 * Pairs a grade_name with its float jinshi_rate in public fields.
 */
package com.lorlaro.healtht.modules.health.bean;

public class HomeJinshiBean {

    /**
     * float 近视率
     */
    public float jinshi_rate;

    public String grade_name;
}
