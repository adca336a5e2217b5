/*
 * Serializable record built through its four-argument constructor; level has no getter, so it is
 * reachable only through serialization or reflection.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class HealthTraceLevelBean implements Serializable {

    private String level_name;
    private String name;
    private int status;
    private String level;

    public String getLevel_name() {
        return level_name;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Parameter order differs from field order, with level passed before status.
     */
    public HealthTraceLevelBean(String level_name, String name, String level, int status) {
        this.level_name = level_name;
        this.name = name;
        this.level = level;
        this.status = status;
    }
}
