/*
 * Read-only pair of a project name and its youxiu_rate, both strings, filled only by
 * deserialization.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import java.io.Serializable;

public class SportYouxiuBean implements Serializable {

    private String youxiu_rate;
    private String project_name;

    public String getYouxiu_rate() {
        return youxiu_rate;
    }

    public String getProject_name() {
        return project_name;
    }
}
