/*
 * Describes one level with its colour, name and status, all kept as text and left null when the
 * source lacks them.
 */
package com.lorlaro.healtht.modules.health.response;

import java.io.Serializable;

public class LevelListBean implements Serializable {

    private String color;
    private String level_name;
    private String status;

    public String getColor() {
        return color;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getStatus() {
        return status;
    }
}
