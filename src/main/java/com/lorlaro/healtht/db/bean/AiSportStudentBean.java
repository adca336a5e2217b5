/*
 * Serializable holder for a name and a sex string, readable only through its two getters.
 */
package com.lorlaro.healtht.db.bean;

import java.io.Serializable;

public class AiSportStudentBean implements Serializable {

    private String name;
    private String sex;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }
}
