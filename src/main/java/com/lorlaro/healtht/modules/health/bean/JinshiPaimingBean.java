/*
 * Holds a jinshi_rate float together with grade_name and room_name strings.
 */
package com.lorlaro.healtht.modules.health.bean;

public class JinshiPaimingBean {

    /**
     * float 近视率
     */
    public float jinshi_rate;

    public String grade_name;
    public String room_name;
}
