/*
 * Serializable record with getters for each field but setters only for state, id, quest_id, name
 * and is_cross_year; grade_room, state_str, start_time and end_time are filled only by
 * deserialization or reflection.
 */
package com.lorlaro.healtht.modules.health.bean;

import java.io.Serializable;
import java.util.List;

public class HealthManageListBean implements Serializable {

    /**
     * state and state_str are separate fields; setState does not touch state_str, so the two can
     * disagree after a call.
     */
    private String state;
    private String id;
    private String quest_id;
    private String name;
    /**
     * An int, so it reads as 0 when not supplied.
     */
    private int is_cross_year;
    private List<String> grade_room;
    private String state_str;
    private String start_time;
    private String end_time;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuest_id() {
        return quest_id;
    }

    public void setQuest_id(String quest_id) {
        this.quest_id = quest_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_cross_year() {
        return is_cross_year;
    }

    public void setIs_cross_year(int is_cross_year) {
        this.is_cross_year = is_cross_year;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<String> getGrade_room() {
        return grade_room;
    }

    public String getState_str() {
        return state_str;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
