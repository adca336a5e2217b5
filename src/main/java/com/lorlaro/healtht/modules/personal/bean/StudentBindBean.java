package com.lorlaro.healtht.modules.personal.bean;

import java.io.Serializable;

/**
 * Serializable summary of one bound class: status, grade, conversion rate, class name, student
 * totals by sex, the teacher and today's shenti_shangbao value. Some fields are public and some
 * private. status, grade, conversion_rate and room_id have no getters and are read from the
 * fields.
 */
public class StudentBindBean implements Serializable {

    /**
     * A primitive int, so a missing value reads as 0.
     */
    public int status;
    public String grade;
    public String conversion_rate;
    public String name;
    public String total_student;
    private String teacher_name;
    private String boy_student;
    private String girl_student;
    private String today_shenti_shangbao;
    public int room_id;

    public String getName() {
        return name;
    }

    public String getTotal_student() {
        return total_student;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getBoy_student() {
        return boy_student;
    }

    public String getGirl_student() {
        return girl_student;
    }

    public String getToday_shenti_shangbao() {
        return today_shenti_shangbao;
    }
}
