/*
 * Read-only serializable record of a level name, a color and a value, all strings, filled only by
 * deserialization or reflection.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;

public class HealthScoreBean implements Serializable {

    private String level_name;
    private String color;
    private String val;

    public String getLevel_name() {
        return level_name;
    }

    public String getColor() {
        return color;
    }

    public String getVal() {
        return val;
    }
}
