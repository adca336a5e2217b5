/*
 * Serializable pair of a teacher's id and name, both strings, read-only.
 */
package com.lorlaro.healtht.modules.mentalhealth.bean;

import java.io.Serializable;

public class PsySchoolTeacherBean implements Serializable {

    private String id;
    private String teacher_name;

    public String getId() {
        return id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }
}
