/*
 * Serializable record with public fields for a student's name, sex and health_score; only
 * health_score also has a getter.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class StudentHealthExponentBean implements Serializable {

    public String health_score;
    public String student_name;
    public String sex;

    public String getHealth_score() {
        return health_score;
    }
}
