/*
 * Read-only rank row holding a student name, a health score and a score, all as unparsed strings
 * that stay null until deserialization sets them.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import java.io.Serializable;

public class RankBean implements Serializable {

    private String student_name;
    private String health_score;
    private String score;

    public String getStudent_name() {
        return student_name;
    }

    public String getHealth_score() {
        return health_score;
    }

    public String getScore() {
        return score;
    }
}
