/*
 * Mutable record of one comment: the writer's name and student id, the text, a type, a state and
 * the evaluation it belongs to, plus three to_ fields for an addressee. Of the to_ fields only
 * to_user_name has a getter. to_id and to_m_student_id can be set but not read back through this
 * class. state is the reverse: it can be read but has no setter.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

public class CommentsBean implements Serializable {

    private String to_user_name;
    private String to_id;
    private String to_m_student_id;
    private String type;
    private String state;
    private String user_name;
    /**
     * The comment text is held in the field named context, not content.
     */
    private String context;
    private String id;
    private String m_student_id;
    private String evaluation_id;

    public String getTo_user_name() {
        return to_user_name;
    }

    public void setTo_user_name(String to_user_name) {
        this.to_user_name = to_user_name;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public void setTo_m_student_id(String to_m_student_id) {
        this.to_m_student_id = to_m_student_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getM_student_id() {
        return m_student_id;
    }

    public void setM_student_id(String m_student_id) {
        this.m_student_id = m_student_id;
    }

    public String getEvaluation_id() {
        return evaluation_id;
    }

    public void setEvaluation_id(String evaluation_id) {
        this.evaluation_id = evaluation_id;
    }
}
