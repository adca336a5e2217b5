/*
 * Serializable holder for one spine check record, with the usual getter and setter pair for each
 * of its four private fields.
 */
package com.lorlaro.healtht.modules.main.bean;

import java.io.Serializable;

/**
 * Because it implements Serializable, an instance can travel through Java serialization, for
 * example in a Bundle, as long as its fields stay serializable.
 */
public class SpineCheckBean implements Serializable{

    private String record_id;
    /**
     * Kept as an int, not a boolean, so it holds whatever integer code the source supplies.
     */
    private int is_complete;
    private int day_num;
    private int disease_num;

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public int getDisease_num() {
        return disease_num;
    }

    public void setDisease_num(int disease_num) {
        this.disease_num = disease_num;
    }

    public int getDay_num() {
        return day_num;
    }

    public void setDay_num(int day_num) {
        this.day_num = day_num;
    }

    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }

}
