/*
 * Read-only serializable record of a student's id, name and un_project_num, all strings, filled
 * only by deserialization or reflection since there are no setters.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class HealthCheckStudentBean implements Serializable {

    private String un_project_num;
    private String name;
    private String id;

    public String getUn_project_num() {
        return un_project_num;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
