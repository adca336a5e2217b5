/*
 * Serializable description of one project entry, the element type of AiSportClassBean's check_info
 * and uncheck_info lists. limit_ts, tag_type, state and target_min_time are ints, while
 * target_num, train_num and reach_rate are kept as text. Only limit_ts, type, tag_type, state and
 * target_num have setters, so the other twelve fields are read-only through this class.
 */
package com.lorlaro.healtht.db.bean;

import java.io.Serializable;

public class ProjectInfoBean implements Serializable {

    private int limit_ts;
    private String type;
    private int tag_type;
    private int state;
    private String key;
    /**
     * A String, although the related target_min_time is an int, so arithmetic on it needs a
     * conversion first.
     */
    private String target_num;
    private String color;
    private String name;
    private String icon;
    private String use;
    private String unit;
    private String check_icon;
    private int target_min_time;
    private String train_num;
    private String reach_rate;
    private String train_video;
    private String uncheck_icon;

    public int getLimit_ts() {
        return limit_ts;
    }

    public void setLimit_ts(int limit_ts) {
        this.limit_ts = limit_ts;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTag_type() {
        return tag_type;
    }

    public void setTag_type(int tag_type) {
        this.tag_type = tag_type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getKey() {
        return key;
    }

    public String getTarget_num() {
        return target_num;
    }

    public void setTarget_num(String target_num) {
        this.target_num = target_num;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUse() {
        return use;
    }

    public String getUnit() {
        return unit;
    }

    public String getCheck_icon() {
        return check_icon;
    }

    public int getTarget_min_time() {
        return target_min_time;
    }

    public String getTrain_num() {
        return train_num;
    }

    public String getReach_rate() {
        return reach_rate;
    }

    public String getTrain_video() {
        return train_video;
    }

    public String getUncheck_icon() {
        return uncheck_icon;
    }
}
