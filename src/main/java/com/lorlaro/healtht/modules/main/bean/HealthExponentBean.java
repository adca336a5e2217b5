/*
 * Holds health index figures: an overall id, grade name, level and score, plus value, level and
 * colour strings for sports and health and value and colour strings for vision. The sports, health
 * and vision fields are private and go through getters and setters, while id, grade_name,
 * level_name, level and health_score are public and also have accessors. The sports and health
 * colour getters substitute a fixed colour string when none is stored.
 */
package com.lorlaro.healtht.modules.main.bean;

import com.lorlaro.healtht.utils.StringUtils;

public class HealthExponentBean {
    private String sports_color;
    private String vision_val;
    private String vision_color;
    private String health_color;
    private String sports_val;
    private String health_val;
    private String health_level;
    private String sports_level_name;
    private String health_level_name;
    public String id;
    public String grade_name;
    public String level_name;
    public String level;
    public String health_score;

    public int status ;
    /**
     * The only constructor takes status, so there is no no-arg constructor; nothing else in this
     * class changes status.
     */
    public HealthExponentBean(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHealth_score() {
        return health_score;
    }

    public void setHealth_score(String health_score) {
        this.health_score = health_score;
    }

    public String getSports_val() {
        return sports_val;
    }

    public void setSports_val(String sports_val) {
        this.sports_val = sports_val;
    }

    public String getSports_level_name() {
        return sports_level_name;
    }

    public void setSports_level_name(String sports_level_name) {
        this.sports_level_name = sports_level_name;
    }

    public String getSports_color() {
        // Returns the fixed "#999999" whenever StringUtils.isEmpty reports sports_color as empty,
        // so callers get that string instead of the stored value; the setter still stores whatever
        // it is given.
        if(StringUtils.isEmpty(sports_color)){
            return "#999999";
        }
        return sports_color;
    }

    public void setSports_color(String sports_color) {
        this.sports_color = sports_color;
    }

    public String getHealth_level_name() {
        return health_level_name;
    }

    public void setHealth_level_name(String health_level_name) {
        this.health_level_name = health_level_name;
    }

    public String getHealth_level() {
        return health_level;
    }

    public void setHealth_level(String health_level) {
        this.health_level = health_level;
    }

    public String getHealth_color() {
        // Same fallback as getSports_color: an empty health_color reads back as "#999999".
        if(StringUtils.isEmpty(health_color)){
            return "#999999";
        }
        return health_color;
    }

    public void setHealth_color(String health_color) {
        this.health_color = health_color;
    }

    public String getHealth_val() {
        return health_val;
    }

    public void setHealth_val(String health_val) {
        this.health_val = health_val;
    }

    /**
     * No fallback here: vision_color is returned exactly as stored, null included.
     */
    public String getVision_color() {
        return vision_color;
    }

    public void setVision_color(String vision_color) {
        this.vision_color = vision_color;
    }

    public String getVision_val() {
        return vision_val;
    }

    public void setVision_val(String vision_val) {
        this.vision_val = vision_val;
    }
}
