/*
 * Serializable entry of the support list that TeacherZoneBean carries, with a student id, avatar,
 * name, its own id, a time and an evaluation id. Most fields have both a getter and a setter, but
 * create_time and evaluation_id have only setters, so values written there can be read back only
 * through serialization or reflection.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class ZoneSupportBean implements Serializable {

    private String m_student_id;
    private String create_time;
    private String id;
    private String user_avatar;
    private String user_name;
    private String evaluation_id;

    public String getM_student_id() {
        return m_student_id;
    }

    public void setM_student_id(String m_student_id) {
        this.m_student_id = m_student_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setEvaluation_id(String evaluation_id) {
        this.evaluation_id = evaluation_id;
    }
}
